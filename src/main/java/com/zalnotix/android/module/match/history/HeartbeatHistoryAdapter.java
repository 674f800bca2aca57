/*
 * Paged adapter for the heartbeat history grid. It turns each HeartMatch into a row through
 * HeartbeatHistoryHolder, or passes null while a placeholder page is not yet loaded. Clicks on the
 * row and on its report, ignore and like buttons go to listeners set by the screen. Row identity
 * and diffing both rest on the match id.
 */
package com.zalnotix.android.module.match.history;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.databinding.ItemHeartMatchHistoryBinding;

import org.jetbrains.annotations.NotNull;

import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;

public class HeartbeatHistoryAdapter extends PagedListAdapter<HeartMatch, HeartbeatHistoryHolder> {

    /**
     * Must be set before rows are bound; rows bound earlier get no child click handlers until they
     * are bound again.
     */
    public OnItemChildClickListener<HeartbeatHistoryAdapter> itemChildClickListener;
    public OnItemClickListener<HeartbeatHistoryAdapter> itemClickListener;

    public HeartbeatHistoryAdapter() {
        super(new HeartHistoryDiff());
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<HeartbeatHistoryAdapter> itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<HeartbeatHistoryAdapter> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Ids are the rows' match ids, so a deleted row leaves the ids of the rows after it as they
     * were; a row not loaded yet has none.
     */
    @Override
    public long getItemId(int position) {
        HeartMatch item = getItem(position);
        return item == null ? RecyclerView.NO_ID : item.getMatchId();
    }

    @Nullable
    @Override
    public HeartMatch getItem(int position) {
        // Returns null for positions in a page that is not loaded yet, because the list uses
        // placeholders.
        return super.getItem(position);
    }

    @NotNull
    @Override
    public HeartbeatHistoryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeartbeatHistoryHolder(ItemHeartMatchHistoryBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeartbeatHistoryHolder holder, int position) {
        holder.convert(getItem(position));
        if (itemClickListener != null) {
            // position is captured at bind time, so a click reports the position the row had when
            // it was last bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(HeartbeatHistoryAdapter.this, holder.itemView, position));
        }

        if (itemChildClickListener != null) {
            // The same listener serves all three buttons; the receiver tells them apart by the
            // clicked view's id.
            holder.getBinding().iconReport.setOnClickListener(v -> itemChildClickListener.onItemChildClick(HeartbeatHistoryAdapter.this, v, position));
            holder.getBinding().ignore.setOnClickListener(v -> itemChildClickListener.onItemChildClick(HeartbeatHistoryAdapter.this, v, position));
            holder.getBinding().like.setOnClickListener(v -> itemChildClickListener.onItemChildClick(HeartbeatHistoryAdapter.this, v, position));
        }
    }

    /**
     * The match id decides identity. Contents count as the same only for the very same object, so
     * a reloaded row with equal fields is still rebound.
     */
    public static class HeartHistoryDiff extends DiffUtil.ItemCallback<HeartMatch> {
        @Override
        public boolean areItemsTheSame(@NonNull HeartMatch oldItem, @NonNull HeartMatch newItem) {
            return oldItem.getMatchId() == newItem.getMatchId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull HeartMatch oldItem, @NonNull HeartMatch newItem) {
            return oldItem == newItem;
        }
    }
}
