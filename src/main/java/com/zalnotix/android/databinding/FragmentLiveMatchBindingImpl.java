/*
 * Holds no views or variables; its constructor only passes the binding component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLiveMatchBindingImpl extends ViewsOnlyBinding {
    public FragmentLiveMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
