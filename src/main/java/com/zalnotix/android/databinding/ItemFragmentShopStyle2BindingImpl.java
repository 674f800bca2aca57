/*
 * Exposes no views of its own; the component and root view go straight to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFragmentShopStyle2BindingImpl extends ViewsOnlyBinding {
    public ItemFragmentShopStyle2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
