/*
 * Has no members beyond a constructor that forwards the binding component and root view to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDreamLoverChildBindingImpl extends ViewsOnlyBinding {
    public FragmentDreamLoverChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
