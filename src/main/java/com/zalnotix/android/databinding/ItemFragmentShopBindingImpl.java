/*
 * Declares no fields or variables; construction is only the forwarding call to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFragmentShopBindingImpl extends ViewsOnlyBinding {
    public ItemFragmentShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
