/*
 * Keeps no child view references; its only work is passing the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutEmptyListLoadingBindingImpl extends ViewsOnlyBinding {
    public LayoutEmptyListLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
