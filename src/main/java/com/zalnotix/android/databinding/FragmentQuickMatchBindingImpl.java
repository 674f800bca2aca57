/*
 * Keeps nothing beyond what ViewsOnlyBinding holds: the constructor only forwards the binding
 * component and the root view.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentQuickMatchBindingImpl extends ViewsOnlyBinding {
    public FragmentQuickMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
