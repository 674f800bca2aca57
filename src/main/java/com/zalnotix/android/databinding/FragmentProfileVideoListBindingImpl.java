/*
 * Finds the ViewPager2 in an inflated root by id, casts it and passes it to
 * FragmentProfileVideoListBinding, and accepts the vm variable through setVariable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentProfileVideoListBindingImpl extends FragmentProfileVideoListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // One id in slot 1 means mapBindings is asked for an array of length 2, and slot 0 is not
        // read.
        sViewsWithIds.put(R.id.view_pager, 1);
    }

    public FragmentProfileVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentProfileVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ViewPager2) bindings[1]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.vm, unlike the fairy-board bindings, which use BR.viewModel. The value is
        // stored uncast and no pager setup happens; any other id returns false.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
