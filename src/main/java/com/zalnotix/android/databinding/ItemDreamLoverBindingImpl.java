/*
 * Adds no view fields or variables; its constructor passes the component and root view to
 * ViewsOnlyBinding unchanged.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDreamLoverBindingImpl extends ViewsOnlyBinding {
    public ItemDreamLoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
