/*
 * Forwards the binding component and root view to ViewsOnlyBinding and declares neither views nor
 * variables.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFullProfileImageBindingImpl extends ViewsOnlyBinding {
    public ItemFullProfileImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
