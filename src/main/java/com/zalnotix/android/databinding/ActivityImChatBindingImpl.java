/*
 * Binds a layout with no named view fields, handing component and root straight to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityImChatBindingImpl extends ViewsOnlyBinding {
    public ActivityImChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
