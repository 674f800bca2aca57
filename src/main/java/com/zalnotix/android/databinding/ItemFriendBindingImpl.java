/*
 * Holds no state and simply passes the component and root view to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFriendBindingImpl extends ViewsOnlyBinding {
    public ItemFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
