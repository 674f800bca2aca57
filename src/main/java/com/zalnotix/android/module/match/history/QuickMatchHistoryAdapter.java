/*
 * Binds paged match history records to QuickMatchHistoryHolder rows and forwards taps to two
 * optional listeners. The paging library feeds items in and uses QuickMatchHistoryDiff to tell
 * which rows are the same record and which need rebinding. onBindViewHolder fills a row through
 * the holder's convert, then wires the row and its four buttons to the listeners.
 */
package com.zalnotix.android.module.match.history;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.databinding.ItemQuickMatchHistoryBinding;

import org.jetbrains.annotations.NotNull;

import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;
import unnamed.MatchHistoryItem;

public class QuickMatchHistoryAdapter extends PagedListAdapter<MatchHistoryItem, QuickMatchHistoryHolder> {

    /**
     * Both listeners are read at bind time, so a listener set after rows are bound only reaches
     * rows bound later.
     */
    public OnItemChildClickListener<QuickMatchHistoryAdapter> itemChildClickListener;
    public OnItemClickListener<QuickMatchHistoryAdapter> itemClickListener;

    public QuickMatchHistoryAdapter() {
        super(new QuickMatchHistoryDiff());
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<QuickMatchHistoryAdapter> itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<QuickMatchHistoryAdapter> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Ids are the rows' match ids, so they follow an item if it moves within the list; a row not
     * loaded yet has none.
     */
    @Override
    public long getItemId(int position) {
        MatchHistoryItem item = getItem(position);
        return item == null ? RecyclerView.NO_ID : item.getMatchId();
    }

    @Nullable
    @Override
    public MatchHistoryItem getItem(int position) {
        // Returns null for a position whose item has not loaded yet, which is why getItemId and
        // the holder's convert check for null.
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickMatchHistoryHolder holder, int position) {
        holder.convert(getItem(position));

        if (itemClickListener != null) {
            // The position captured is the one at bind time, and it is what the listener receives
            // for this row's taps.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(QuickMatchHistoryAdapter.this, holder.itemView, position));
        }

        if (itemChildClickListener != null) {
            // All four buttons share one callback; the listener tells them apart by the view
            // passed in.
            holder.getBinding().clVideoCall.setOnClickListener(v -> itemChildClickListener.onItemChildClick(QuickMatchHistoryAdapter.this, v, position));
            holder.getBinding().ivLike.setOnClickListener(v -> itemChildClickListener.onItemChildClick(QuickMatchHistoryAdapter.this, v, position));
            holder.getBinding().ivDislike.setOnClickListener(v -> itemChildClickListener.onItemChildClick(QuickMatchHistoryAdapter.this, v, position));
            holder.getBinding().ivPopup.setOnClickListener(v -> itemChildClickListener.onItemChildClick(QuickMatchHistoryAdapter.this, v, position));
        }
    }

    @NotNull
    @Override
    public QuickMatchHistoryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new QuickMatchHistoryHolder(ItemQuickMatchHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class QuickMatchHistoryDiff extends DiffUtil.ItemCallback<MatchHistoryItem> {

        @Override
        public boolean areItemsTheSame(@NonNull MatchHistoryItem oldItem, @NonNull MatchHistoryItem newItem) {
            return oldItem.getMatchId() == newItem.getMatchId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MatchHistoryItem oldItem, @NonNull MatchHistoryItem newItem) {
            // Compares references, so a new object for the same match counts as changed and the
            // row is rebound, while the same object is not rebound even if its fields changed.
            return oldItem == newItem;
        }
    }
}
