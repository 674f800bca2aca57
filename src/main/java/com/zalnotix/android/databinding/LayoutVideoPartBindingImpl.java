/*
 * Passes the component and root through to ViewsOnlyBinding, so no variable is accepted and no
 * binding is ever pending.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutVideoPartBindingImpl extends ViewsOnlyBinding {
    public LayoutVideoPartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
