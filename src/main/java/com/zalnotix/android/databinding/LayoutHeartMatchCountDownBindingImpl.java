/*
 * Wraps the root view of its layout with no looked-up children, leaving all construction work to
 * ViewsOnlyBinding itself.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutHeartMatchCountDownBindingImpl extends ViewsOnlyBinding {
    public LayoutHeartMatchCountDownBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
