/* Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves:
 * a BaseQuickAdapter whose rows come from item providers (the project's provider/BaseItemProvider.kt), one per
 * view type. getItemType picks the type of a row; the provider with that viewType inflates its layoutId and
 * converts the item; its click ids and onClick/onChildClick hooks get the row's taps. */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    /** View type of the row at position (must be the viewType of a registered provider). */
    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    /** Registers a provider under its viewType (a later one with the same type replaces it). */
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getViewType(), provider);
    }

    @Nullable
    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = getItemProvider(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found, please use addItemProvider() first!");
        }
        provider.setContext(parent.getContext());
        return provider.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewClickListener(@NonNull BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        BaseItemProvider<T> provider = getItemProvider(viewType);
        if (provider == null) {
            return;
        }
        for (Integer id : provider.getClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = positionOf(holder);
                if (position != RecyclerView.NO_POSITION) {
                    provider.onChildClick(holder, v, getItem(position), position);
                }
            });
        }
        for (Integer id : provider.getLongClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnLongClickListener(v -> {
                int position = positionOf(holder);
                return position != RecyclerView.NO_POSITION
                        && provider.onChildLongClick(holder, v, getItem(position), position);
            });
        }
    }

    /** Without an OnItemClickListener a row tap goes to its provider's onClick. */
    @Override
    protected void dispatchItemClick(@NonNull BaseViewHolder holder, @NonNull View view, int position) {
        if (getOnItemClickListener() != null) {
            super.dispatchItemClick(holder, view, position);
            return;
        }
        BaseItemProvider<T> provider = getItemProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onClick(holder, view, getItem(position), position);
        }
    }

    /** Without an OnItemLongClickListener a row long press goes to its provider's onLongClick. */
    @Override
    protected boolean dispatchItemLongClick(@NonNull BaseViewHolder holder, @NonNull View view, int position) {
        if (getOnItemLongClickListener() != null) {
            return super.dispatchItemLongClick(holder, view, position);
        }
        BaseItemProvider<T> provider = getItemProvider(holder.getItemViewType());
        return provider != null && provider.onLongClick(holder, view, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseItemProvider<T> provider = getItemProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onBindViewHolder(holder, position);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        BaseItemProvider<T> provider = getItemProvider(holder.getItemViewType());
        if (provider != null) {
            provider.convert(holder, item);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        BaseItemProvider<T> provider = getItemProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        BaseItemProvider<T> provider = getItemProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewDetachedFromWindow(holder);
        }
    }
}
