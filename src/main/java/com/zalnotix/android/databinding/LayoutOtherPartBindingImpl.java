/*
 * Passes both constructor arguments to ViewsOnlyBinding; no child views are mapped, so no fields
 * are exposed here.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutOtherPartBindingImpl extends ViewsOnlyBinding {
    public LayoutOtherPartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
