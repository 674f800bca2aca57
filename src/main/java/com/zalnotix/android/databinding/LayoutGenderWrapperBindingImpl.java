/*
 * Declares no fields and no variables; creating it just calls the ViewsOnlyBinding constructor
 * with both arguments.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutGenderWrapperBindingImpl extends ViewsOnlyBinding {
    public LayoutGenderWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
