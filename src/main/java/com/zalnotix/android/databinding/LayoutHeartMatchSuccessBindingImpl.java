/*
 * Has no view fields; the sole constructor passes the binding component and root view straight to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutHeartMatchSuccessBindingImpl extends ViewsOnlyBinding {
    public LayoutHeartMatchSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
