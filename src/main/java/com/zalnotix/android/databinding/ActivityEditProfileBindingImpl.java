/*
 * Binds a layout that exposes no view fields; the constructor only passes component and root
 * upward.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityEditProfileBindingImpl extends ViewsOnlyBinding {
    public ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
