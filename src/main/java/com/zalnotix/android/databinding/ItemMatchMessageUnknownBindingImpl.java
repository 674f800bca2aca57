/*
 * Wraps an inflated root view with no named children and delegates all construction to the
 * ViewsOnlyBinding constructor.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMatchMessageUnknownBindingImpl extends ViewsOnlyBinding {
    public ItemMatchMessageUnknownBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
