/*
 * Adds nothing to ViewsOnlyBinding; the constructor only forwards the binding component and root
 * view.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentProfileFullBindingImpl extends ViewsOnlyBinding {
    public FragmentProfileFullBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
