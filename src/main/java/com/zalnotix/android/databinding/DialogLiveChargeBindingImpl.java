package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Has no id table and no variables; it only passes the root to the base binding.
 */
public class DialogLiveChargeBindingImpl extends ViewsOnlyBinding {
    public DialogLiveChargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
