/*
 * Resolves no child views by id and only forwards its component and root to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutImDisconnectBindingImpl extends ViewsOnlyBinding {
    public LayoutImDisconnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
