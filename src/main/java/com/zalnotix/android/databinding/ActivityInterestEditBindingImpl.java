/*
 * Wraps a layout without view fields; its constructor only forwards component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityInterestEditBindingImpl extends ViewsOnlyBinding {
    public ActivityInterestEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
