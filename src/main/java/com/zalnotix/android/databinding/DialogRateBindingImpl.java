/*
 * Exposes no view fields or variables; its constructor only passes the component and root on to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRateBindingImpl extends ViewsOnlyBinding {
    public DialogRateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
