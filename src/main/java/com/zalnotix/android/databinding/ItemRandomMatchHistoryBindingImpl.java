/*
 * Passes its component and root to ViewsOnlyBinding without resolving any child views, so it
 * exposes none.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRandomMatchHistoryBindingImpl extends ViewsOnlyBinding {
    public ItemRandomMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
