/*
 * Has no fields of its own; its constructor only forwards the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentOfficialMessageBindingImpl extends ViewsOnlyBinding {
    public FragmentOfficialMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
