/*
 * Forwards the component and root to ViewsOnlyBinding, so no variable is accepted and nothing is
 * pending.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PrintItemBindingImpl extends ViewsOnlyBinding {
    public PrintItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
