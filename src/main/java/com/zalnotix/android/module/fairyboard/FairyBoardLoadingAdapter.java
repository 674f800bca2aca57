/*
 * Supplies eight placeholder rows that each inflate the preview loading layout with no data bound.
 */
package com.zalnotix.android.module.fairyboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnotix.android.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FairyBoardLoadingAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public FairyBoardLoadingAdapter() {
        super(R.layout.item_fairy_board_video_preview_loading, createEmptyData());
    }

    /**
     * The values 0 to 7 only set the row count; convert never reads them.
     */
    public static ArrayList<Integer> createEmptyData() {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 0; i < 8; i++) data.add(i);
        return data;
    }


    /**
     * Left empty because every row shows the same static loading layout.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable Integer integer) {

    }

    @NotNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot set to false, so the parent list adds the view
        // itself.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fairy_board_video_preview_loading, parent, false));

    }
}
