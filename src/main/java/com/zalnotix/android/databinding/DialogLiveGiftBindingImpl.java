package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Has no id table and no variables; it only passes the root to the base binding.
 */
public class DialogLiveGiftBindingImpl extends ViewsOnlyBinding {
    public DialogLiveGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
