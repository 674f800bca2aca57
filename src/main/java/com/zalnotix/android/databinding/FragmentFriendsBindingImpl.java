/*
 * Exposes no views or variables; its constructor passes the binding component and root straight to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFriendsBindingImpl extends ViewsOnlyBinding {
    public FragmentFriendsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
