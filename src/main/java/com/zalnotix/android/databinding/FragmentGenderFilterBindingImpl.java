/*
 * Adds nothing to ViewsOnlyBinding; the constructor simply forwards the binding component and root
 * view.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentGenderFilterBindingImpl extends ViewsOnlyBinding {
    public FragmentGenderFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
