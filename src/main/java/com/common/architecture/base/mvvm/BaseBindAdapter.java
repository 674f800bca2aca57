/*
 * Each row is inflated through getLayoutItemId for its view type and keeps its binding on the row
 * view. On bind, the binding is fetched back from itemView, a click listener is set for that row,
 * and onBindItem gets the holder, binding, item and position. The row count follows the list's
 * size at each call.
 */
package com.common.architecture.base.mvvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter over an ObservableArrayList, one data-binding layout per row. A tap on a row gives
 * the row's item to the item click listener; callers add the list-change callback themselves.
 */
public abstract class BaseBindAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClick(View view, T item, int position);
    }

    protected Context context;
    protected ObservableArrayList<T> items;
    protected OnItemClickListener<T> mItemClickListener;
    /**
     * The base never fires this; a subclass does so from onBindItem.
     */
    protected OnItemChildClickListener<T> mItemChildClickListener;

    public BaseBindAdapter(Context context, ObservableArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setItemChildClickListener(OnItemChildClickListener<T> listener) {
        mItemChildClickListener = listener;
    }

    public abstract int getLayoutItemId(int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, B binding, T item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutItemId(viewType), parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns the binding made in onCreateViewHolder for this row view.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        T item = items.get(position);
        // Reset on every bind, so a recycled row reports its new item; the item and position are
        // those of the last bind.
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so a listener set after binding still works.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(item, position);
            }
        });
        onBindItem(holder, binding, item, position);
    }
}
