/*
 * Hands the component and root to ViewsOnlyBinding, so no variable is accepted and nothing is
 * pending.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewNetErrorBindingImpl extends ViewsOnlyBinding {
    public ViewNetErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
