/*
 * Passes the component and root unchanged to ViewsOnlyBinding, so setVariable returns false and
 * nothing is ever pending.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutQuickMatchingBindingImpl extends ViewsOnlyBinding {
    public LayoutQuickMatchingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
