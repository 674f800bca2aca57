/*
 * Adds no members beyond a constructor that hands the component and root to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMatchConnectBindingImpl extends ViewsOnlyBinding {
    public FragmentMatchConnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
