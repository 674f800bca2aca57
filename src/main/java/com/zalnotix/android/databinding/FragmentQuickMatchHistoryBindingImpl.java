/*
 * Finds four views by resource id through a static id-to-slot table, casts each slot to the type
 * the parent expects, and accepts only the vm variable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentQuickMatchHistoryBindingImpl extends FragmentQuickMatchHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are indices into the array that mapBindings returns. Slot 0 gets no id
        // here, so the count of 5 passed below is one more than the highest slot, 4.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.smart_tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public FragmentQuickMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentQuickMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (SmartTabLayout) bindings[3],
                (View) bindings[1],
                (ViewPager) bindings[4]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves mVm untouched; a matching object is
        // stored as given, without a type check.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
