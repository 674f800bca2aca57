/*
 * Exposes neither views nor variables; the constructor forwards the binding component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCallConnectBindingImpl extends ViewsOnlyBinding {
    public FragmentCallConnectBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
