/*
 * Forwards the binding component and inflated root to ViewsOnlyBinding and declares no view
 * fields, leaving nothing else to initialize.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutEmptyFairyBoardLoadingBindingImpl extends ViewsOnlyBinding {
    public LayoutEmptyFairyBoardLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
