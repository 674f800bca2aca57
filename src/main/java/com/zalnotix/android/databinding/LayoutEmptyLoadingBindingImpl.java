/*
 * Constructs a view-only binding whose state is held entirely by ViewsOnlyBinding, given the same
 * component and root.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutEmptyLoadingBindingImpl extends ViewsOnlyBinding {
    public LayoutEmptyLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
