/*
 * Exposes no views of its own, passing the component and root view straight to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMatchMessageTextRecvBindingImpl extends ViewsOnlyBinding {
    public ItemMatchMessageTextRecvBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
