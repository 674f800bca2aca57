/*
 * Resolves nine views from an inflated root by id, casts each to the type its field declares and
 * passes them to FragmentProfileBinding. It accepts one variable, vm, which it stores without
 * updating any view.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 9 in the same order as the constructor parameters, so the array
        // length is 10 and slot 0 stays unused.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.btn_add_friend, 2);
        sViewsWithIds.put(R.id.btn_menu, 3);
        sViewsWithIds.put(R.id.btn_more_videos, 4);
        sViewsWithIds.put(R.id.btn_video_call, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }

    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot n feeds the nth argument, so bindings[1] becomes banner and bindings[9]
        // becomes viewPager. Inserting a view in the middle of the table would shift every later
        // argument unless this list shifts with it.
        super(bindingComponent, root, (Banner) bindings[1], (View) bindings[2], (View) bindings[3],
                (View) bindings[4], (View) bindings[5], (View) bindings[6], (RecyclerView) bindings[7],
                (TextView) bindings[8], (ViewPager) bindings[9]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.vm only and stores it; the banner, list and pager get no data from it here.
        // Other ids return false.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
