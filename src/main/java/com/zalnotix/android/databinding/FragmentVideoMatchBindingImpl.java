/*
 * Holds no state of its own and simply passes the component and root view to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVideoMatchBindingImpl extends ViewsOnlyBinding {
    public FragmentVideoMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
