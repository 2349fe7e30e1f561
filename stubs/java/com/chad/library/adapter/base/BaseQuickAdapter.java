/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves:
 * a RecyclerView.Adapter over a List<T>. Each data item gets one row inflated from the layout id given to the
 * constructor, filled by convert(holder, item). Also: row / child-view click listeners, an empty view shown
 * while the list is empty, and footer views after the rows. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** View types of the special rows; ordinary rows use getDefItemViewType. */
    public static final int EMPTY_VIEW = 0x10000555;
    public static final int FOOTER_VIEW = 0x10000333;

    @LayoutRes
    private final int layoutResId;
    private List<T> data;

    private Context context;
    private RecyclerView recyclerView;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();

    /** Empty view: shown as the only row while data is empty. */
    private boolean emptyViewSet;
    @LayoutRes
    private int emptyLayoutResId;
    private FrameLayout emptyLayout;

    /** Footer views, stacked in one row after the data rows. */
    private LinearLayout footerLayout;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter() {
        this(0, null);
    }

    /** Fills one data row. */
    protected abstract void convert(@NonNull VH holder, T item);

    // ---------------------------------------------------------------- data

    /** The adapter's own list (changes made through it show after a notify call). */
    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Replaces the contents with a copy of list's items (null clears). */
    public void setList(@Nullable Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T item) {
        boolean wasEmpty = data.isEmpty();
        data.add(item);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(data.size() - 1);
        }
    }

    public void addData(int position, @NonNull T item) {
        boolean wasEmpty = data.isEmpty();
        data.add(position, item);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        if (newData.isEmpty()) {
            return;
        }
        boolean wasEmpty = data.isEmpty();
        int start = data.size();
        data.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    /** Removes the first occurrence of item, if present. */
    public void remove(T item) {
        int index = data.indexOf(item);
        if (index >= 0) {
            removeAt(index);
        }
    }

    private void removeAt(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    // ---------------------------------------------------------------- context

    /** The context of the RecyclerView this adapter is attached to (null before that). */
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Empty view and footer span the whole width of a grid.
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == FOOTER_VIEW) {
                        return grid.getSpanCount();
                    }
                    return original != null ? original.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    // ---------------------------------------------------------------- empty view / footer

    /** Shows this layout as the only row while the data list is empty. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        emptyViewSet = true;
        emptyLayoutResId = layoutResId;
        if (emptyLayout != null) {
            fillEmptyLayout();
        }
        if (data.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private void fillEmptyLayout() {
        emptyLayout.removeAllViews();
        View view = LayoutInflater.from(emptyLayout.getContext()).inflate(emptyLayoutResId, emptyLayout, false);
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        ViewGroup.LayoutParams params = emptyLayout.getLayoutParams();
        if (params != null) {
            params.height = viewParams != null ? viewParams.height : ViewGroup.LayoutParams.MATCH_PARENT;
            emptyLayout.requestLayout();
        }
        emptyLayout.addView(view);
    }

    private boolean hasEmptyView() {
        return emptyViewSet && data.isEmpty();
    }

    public void addFooterView(@NonNull View view) {
        boolean hadFooter = hasFooterLayout();
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(view);
        if (!hadFooter && !hasEmptyView()) {
            notifyItemInserted(data.size());
        }
    }

    private boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            return 1;
        }
        return data.size() + (hasFooterLayout() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position < data.size()) {
            return getDefItemViewType(position);
        }
        return FOOTER_VIEW;
    }

    /** View type of the data row at position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout == null) {
                emptyLayout = new FrameLayout(parent.getContext());
                emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                fillEmptyLayout();
            }
            detachFromParent(emptyLayout);
            return createBaseViewHolder(emptyLayout);
        }
        if (viewType == FOOTER_VIEW) {
            detachFromParent(footerLayout);
            return createBaseViewHolder(footerLayout);
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder, viewType);
        return holder;
    }

    private static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Creates the holder of a data row: the constructor's layout, inflated into parent. */
    @NonNull
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    protected VH createBaseViewHolder(@NonNull View view) {
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW || type == FOOTER_VIEW) {
            return;
        }
        convert(holder, getItem(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW || type == FOOTER_VIEW) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener) {
        this.onItemChildLongClickListener = listener;
    }

    protected OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    protected OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    /** Child views (by id, inside each row) whose taps go to the OnItemChildClickListener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /** Child views (by id, inside each row) whose long presses go to the OnItemChildLongClickListener. */
    public void addChildLongClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childLongClickViewIds.add(id);
        }
    }

    /** Data position of the row a holder shows, or NO_POSITION. */
    protected static int positionOf(RecyclerView.ViewHolder holder) {
        return holder.getBindingAdapterPosition();
    }

    /** Wires the row and its registered child views to the listeners; they are read at click time. */
    protected void bindViewClickListener(@NonNull VH holder, int viewType) {
        holder.itemView.setOnClickListener(v -> {
            int position = positionOf(holder);
            if (position != RecyclerView.NO_POSITION) {
                dispatchItemClick(holder, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = positionOf(holder);
            return position != RecyclerView.NO_POSITION && dispatchItemLongClick(holder, v, position);
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = positionOf(holder);
                if (position != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
        for (int id : childLongClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnLongClickListener(v -> {
                int position = positionOf(holder);
                return position != RecyclerView.NO_POSITION && onItemChildLongClickListener != null
                        && onItemChildLongClickListener.onItemChildLongClick(this, v, position);
            });
        }
    }

    protected void dispatchItemClick(@NonNull VH holder, @NonNull View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }

    protected boolean dispatchItemLongClick(@NonNull VH holder, @NonNull View view, int position) {
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, view, position);
    }
}
