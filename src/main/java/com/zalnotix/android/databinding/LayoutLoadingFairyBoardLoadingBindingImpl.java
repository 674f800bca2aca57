/*
 * Wraps an inflated root with no mapped children, forwarding the binding component and root to the
 * ViewsOnlyBinding constructor.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutLoadingFairyBoardLoadingBindingImpl extends ViewsOnlyBinding {
    public LayoutLoadingFairyBoardLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
