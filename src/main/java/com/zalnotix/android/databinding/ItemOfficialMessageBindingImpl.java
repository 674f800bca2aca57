/*
 * Binding with no child view references; its constructor only forwards the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemOfficialMessageBindingImpl extends ViewsOnlyBinding {
    public ItemOfficialMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
