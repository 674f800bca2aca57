/*
 * Backs the ViewPager2 with a growing list of board records and creates a preview fragment for a
 * position when the pager asks for one. Items are only appended, through addAll or addData. Each
 * change calls notifyDataSetChanged so the pager refreshes its pages.
 */
package com.zalnotix.android.module.fairyboard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnotix.android.data.source.http.response.FairyBoardResponseData;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Creates one preview fragment per item; page node and language are passed to every fragment it
 * creates.
 */
public class FairyBoardVideoPreviewAdapter  extends FragmentStateAdapter {

    /**
     * getData returns this list directly. The list fragment reads it to pick neighbouring items to
     * preload and to decide when to load more.
     */
    public ArrayList<FairyBoardResponseData.FairyBoardResponse> data = new ArrayList<>();
    public String pageNode;
    public String language;

    public FairyBoardVideoPreviewAdapter(@NonNull Fragment fragment,String pageNode) {
        super(fragment);
        this.pageNode = pageNode;
    }

    public void addAll(Collection<FairyBoardResponseData.FairyBoardResponse> response){
        data.addAll(response);
        // notifyDataSetChanged is used instead of a range insert, so every page is treated as
        // changed.
        notifyDataSetChanged();
    }

    public void addData(FairyBoardResponseData.FairyBoardResponse response){
        data.add(response);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // language is read at creation time, so setLanguage only affects fragments created after
        // it is called.
        return FairyBoardVideoPreviewFragment.create(data.get(position),pageNode,language);
    }

    @NonNull
    public ArrayList<FairyBoardResponseData.FairyBoardResponse> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // The page count equals the record count, so the pager offers exactly one page per record.
        return data.size();
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
