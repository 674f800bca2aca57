/*
 * Adds nothing to ViewsOnlyBinding; the constructor only passes along the binding component and
 * root view.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBasePagerBindingImpl extends ViewsOnlyBinding {
    public FragmentBasePagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
