package com.galravan.tools.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list of items. A subclass names the ViewBinding class of each view
 * type ({@link #onCreateView}), which is inflated by reflection, and binds an item into it
 * ({@link #onBindView}). A tap on a row goes to the {@link OnItemClickListener}.
 *
 * @param <T> the item type
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {

    /** The context of the RecyclerView, set when the first row is created. */
    protected Context context;
    /** The caller's list itself (not a copy). */
    protected ArrayList<T> data;
    private OnItemClickListener<? super T> onItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    /** The view type of the item at position. */
    public abstract int getItemViewType(int position, T item);

    /** The ViewBinding class to inflate for a view type. */
    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, data.get(position));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewBinding binding = ViewBindingInflater.inflateBindingDirect(onCreateView(parent, viewType),
                LayoutInflater.from(context), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        T item = data.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION && pos < data.size()) {
                onItemClickListener.onItemClick(v, data.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
        this.onItemClickListener = listener;
    }

    /** Appends one item and shows it. */
    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /** Removes every item. */
    public void removeDataAll() {
        data.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
