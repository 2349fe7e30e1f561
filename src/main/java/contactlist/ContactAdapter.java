/*
 * List adapter that shows each Account as a row with an initial letter, a description and a
 * username. It expects accounts ordered so that equal first characters sit together. A row shows
 * its first character only when it starts a new group; otherwise the letter view is blank. Rows
 * are inflated once and then reused through a ViewHolder kept in the view's tag.
 */
package contactlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.dibage.accountb.R;

import java.util.List;

import model.Account;

/**
 * 定制自己风格的联系人adapter
 */
public class ContactAdapter extends ArrayAdapter<Account> {

    private int layoutResId;

    public ContactAdapter(@NonNull Context context, int layoutRes, @NonNull List<Account> accounts) {
        super(context, layoutRes, accounts);
        layoutResId = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Account account = getItem(position);
        // Position 0 always starts a group. A later row starts one when its first character
        // differs from the previous item's, so A, A, B shows A, blank, B.
        boolean TAG = false;

        // 判断是否是新的分类
        if (position < 1 || position >= 1 && !getItem(position).getFirstchar().equals(getItem(position - 1).getFirstchar())) {
            TAG = true;
        }

        ViewHolder holder = null;

        if (convertView != null) {
            // Rows inflated below are tagged with a holder, so this cast holds for views this
            // adapter created.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            holder = new ViewHolder();
            holder.initialLetter = convertView.findViewById(R.id.tv1);
            holder.description = convertView.findViewById(R.id.tv2);
            holder.username = convertView.findViewById(R.id.tv3);
            convertView.setTag(holder);
        }

        // Text is set on every bind, blank included, so a recycled row never keeps its earlier
        // item's letter.
        holder.initialLetter.setText(TAG ? account.getFirstchar() : "");
        holder.description.setText(account.getDescription());
        holder.username.setText(account.getUsername());

        return convertView;
    }

    public class ViewHolder {
        public TextView initialLetter;
        public TextView description;
        public TextView username;
    }
}
