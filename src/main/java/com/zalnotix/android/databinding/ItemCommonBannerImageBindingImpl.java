/*
 * Forwards the binding component and root view to ViewsOnlyBinding and keeps no views or
 * variables.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonBannerImageBindingImpl extends ViewsOnlyBinding {
    public ItemCommonBannerImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
