/*
 * Has no view fields or variable handling; construction simply forwards the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMatchEndBindingImpl extends ViewsOnlyBinding {
    public FragmentMatchEndBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
