/*
 * Finds the RecyclerView in an inflated root by id, passes it to FragmentFairyBoardBinding and
 * accepts a single variable, viewModel, through setVariable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentFairyBoardBindingImpl extends FragmentFairyBoardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A single id maps to slot 1, so mapBindings is asked for an array of length 2 and slot 0
        // is left unused.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentFairyBoardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentFairyBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RecyclerView) bindings[1]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keys on BR.viewModel, not BR.vm; a caller that sets vm gets false. The value is stored
        // uncast, with no view update.
        if (BR.viewModel == variableId) {
            mViewModel = variable;
            return true;
        }
        return false;
    }
}
