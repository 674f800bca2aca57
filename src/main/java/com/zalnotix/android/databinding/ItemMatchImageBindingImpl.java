/*
 * Adds no view fields or variables; its constructor hands the component and root view to
 * ViewsOnlyBinding unchanged.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMatchImageBindingImpl extends ViewsOnlyBinding {
    public ItemMatchImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
