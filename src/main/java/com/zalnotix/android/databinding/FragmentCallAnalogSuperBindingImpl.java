/*
 * Carries no fields of its own; its constructor simply hands the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCallAnalogSuperBindingImpl extends ViewsOnlyBinding {
    public FragmentCallAnalogSuperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
