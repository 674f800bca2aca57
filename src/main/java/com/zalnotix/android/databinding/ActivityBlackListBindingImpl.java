/*
 * Builds an ActivityBlackListBinding from an inflated root. mapBindings gathers the layout's views
 * into a seven-slot array using the id-to-slot table, then the private constructor casts each slot
 * to its field type.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class ActivityBlackListBindingImpl extends ActivityBlackListBinding {
    /**
     * Pairs each view id with its slot in the bindings array; these numbers must match the indices
     * the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.iv_loading, 6);
    }

    public ActivityBlackListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots reach index 6, the highest in sViewsWithIds; no included layouts are passed,
        // and slot 0 is never read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: slot 5 (R.id.empty_view) becomes
        // emptyView, and slot 1 becomes statusBarView.
        super(bindingComponent, root,
                (View) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (RecyclerView) bindings[4],
                (CommonRefreshLayout) bindings[3],
                (View) bindings[1]);
    }

    /**
     * Stores the value, null included, and returns true only for BR.vm; any other id returns false
     * and leaves mVm unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
