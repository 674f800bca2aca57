package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds only the root view; no view fields or variables are declared.
 */
public class ActivityMemberBindingImpl extends ViewsOnlyBinding {
    public ActivityMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
