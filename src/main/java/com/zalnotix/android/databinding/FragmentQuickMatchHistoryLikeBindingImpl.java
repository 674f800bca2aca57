/*
 * Looks up three views by id into slots 1 to 3, hands them to the parent in its parameter order,
 * and takes only the vm variable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentQuickMatchHistoryLikeBindingImpl extends FragmentQuickMatchHistoryLikeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The count of 4 passed to mapBindings lets the highest slot, 3, fit; adding a view means
        // a new slot here and a larger count.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.start_match_button, 3);
    }

    public FragmentQuickMatchHistoryLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentQuickMatchHistoryLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slot numbers: slot 2 (empty_view) goes
        // first as emptyView, and slot 1 goes second as recyclerView.
        super(bindingComponent, root,
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[1],
                (TextView) bindings[3]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
