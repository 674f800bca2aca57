/*
 * Defines no fields or variable handling; the constructor only passes the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDreamLoverBindingImpl extends ViewsOnlyBinding {
    public FragmentDreamLoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
