/*
 * Exposes no views of its own; the component and root view go straight to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVideoLivingBindingImpl extends ViewsOnlyBinding {
    public FragmentVideoLivingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
