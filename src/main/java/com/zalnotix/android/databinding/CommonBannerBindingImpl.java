/*
 * Forwards component and root to ViewsOnlyBinding and declares no views or variables of its own.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommonBannerBindingImpl extends ViewsOnlyBinding {
    public CommonBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
