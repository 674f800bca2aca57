/*
 * Holds nothing beyond the root view: the single constructor forwards both arguments to
 * ViewsOnlyBinding unchanged.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemProfileGridPhotoBindingImpl extends ViewsOnlyBinding {
    public ItemProfileGridPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
