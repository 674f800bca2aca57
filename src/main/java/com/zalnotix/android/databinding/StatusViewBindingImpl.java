/*
 * Passes the component and root to ViewsOnlyBinding unchanged, so setVariable returns false and
 * nothing pends.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StatusViewBindingImpl extends ViewsOnlyBinding {
    public StatusViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
