/*
 * Binds a list of PermissionItem objects to rows of a list widget. Each row shows the item's icon,
 * description and title, plus a granted or denied icon. Rows are recycled through a ViewHolder
 * stored in the view's tag. The add and set methods change the list without notifying the widget,
 * so callers must call notifyDataSetChanged afterwards.
 */
package app.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.autoclickadvert.R;
import com.belnofen.autoclickadvert.helper.ImageLoader;
import com.belnofen.autoclickadvert.helper.PermissionHelper.PermissionItem;

import java.util.ArrayList;
import java.util.List;

public class PermissionAdapter extends BaseAdapter {
    private List<PermissionItem> permissions;
    private Context context;

    /**
     * Caches the four child views of one row, so findViewById runs only when a row is first
     * inflated.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView nameView;
        public TextView contentView;
        public ImageView grantIcon;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.name);
            contentView = (TextView) view.findViewById(R.id.content);
            grantIcon = (ImageView) view.findViewById(R.id.is_grant);
        }
    }

    public PermissionAdapter(Context context) {
        this.context = context;
        this.permissions = new ArrayList<PermissionItem>();
    }

    /**
     * Keeps the caller's list itself, so later add and set calls also change that list.
     */
    public PermissionAdapter(Context context, List<PermissionItem> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public void addPermission(PermissionItem app) {
        this.permissions.add(app);
    }

    public void addPermissions(List<PermissionItem> permissions) {
        this.permissions.addAll(permissions);
    }

    public List<PermissionItem> getPermissions() {
        return this.permissions;
    }

    /**
     * Clears the list before copying. Passing null or an empty list leaves it empty, and passing
     * the adapter's own list also ends empty, because clear runs before addAll.
     */
    public void setPermissions(List<PermissionItem> list) {
        this.permissions.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        this.permissions.addAll(list);
    }

    @Override
    public int getCount() {
        // Returns 0 rather than throwing when the second constructor was given a null list.
        return permissions == null ? 0 : permissions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with attachToRoot false because the list widget attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_permissions, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PermissionItem item = permissions.get(position);

        ImageLoader.load(context, item.getIconRes(), holder.icon);
        // The name view shows the item's description and the content view shows its title.
        holder.nameView.setText(item.getDescription());
        holder.contentView.setText(item.getTitle());
        // Both branches set the icon on every bind, so a recycled row never keeps the previous
        // item's status.
        if (item.isGranted()) {
            ImageLoader.load(context, R.drawable.ic_permissions_grant, holder.grantIcon);
        } else {
            ImageLoader.load(context, R.drawable.ic_permissions_denied, holder.grantIcon);
        }
        return convertView;
    }
}
