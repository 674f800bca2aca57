/*
 * Finds the tab strip and the pager in an inflated root by id, casts them and passes them to
 * FragmentHeartbeatMatchHistoryBinding, and accepts the vm variable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentHeartbeatMatchHistoryBindingImpl extends FragmentHeartbeatMatchHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two ids fill slots 1 and 2, so mapBindings returns an array of length 3 whose slot 0 is
        // not read.
        sViewsWithIds.put(R.id.smart_tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public FragmentHeartbeatMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHeartbeatMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (SmartTabLayout) bindings[1],
                (ViewPager) bindings[2]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.vm only and just stores it; the tabs and pager get no setup here. Other ids
        // return false.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
