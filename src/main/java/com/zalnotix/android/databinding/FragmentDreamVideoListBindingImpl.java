/*
 * Holds no views or variables; its constructor only hands the component and root on to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDreamVideoListBindingImpl extends ViewsOnlyBinding {
    public FragmentDreamVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
