/*
 * Hands the component and root straight to ViewsOnlyBinding, so no variable is accepted and no
 * binding is ever pending.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutRandomLimitBindingImpl extends ViewsOnlyBinding {
    public LayoutRandomLimitBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
