/*
 * No fields or variables; the constructor just forwards the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLiveBindingImpl extends ViewsOnlyBinding {
    public FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
