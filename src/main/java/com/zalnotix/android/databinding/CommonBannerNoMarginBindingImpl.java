/*
 * Like the other views-only bindings, it stores nothing itself and hands component and root
 * upward.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CommonBannerNoMarginBindingImpl extends ViewsOnlyBinding {
    public CommonBannerNoMarginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
