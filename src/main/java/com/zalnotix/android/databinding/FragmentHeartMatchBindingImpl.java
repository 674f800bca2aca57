/*
 * Has no view fields or variables; its constructor only hands the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHeartMatchBindingImpl extends ViewsOnlyBinding {
    public FragmentHeartMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
