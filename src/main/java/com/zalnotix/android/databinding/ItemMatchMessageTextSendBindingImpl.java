/*
 * Passes the component and root view unchanged to ViewsOnlyBinding and exposes no view fields of
 * its own.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMatchMessageTextSendBindingImpl extends ViewsOnlyBinding {
    public ItemMatchMessageTextSendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
