/*
 * Forwards the component and root to ViewsOnlyBinding unchanged, so setVariable returns false and
 * nothing is ever pending.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutRandomMatchingBindingImpl extends ViewsOnlyBinding {
    public LayoutRandomMatchingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
