/*
 * Adds nothing to ViewsOnlyBinding; the constructor only forwards the component and the inflated
 * root.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AdapterLibraryBindingImpl extends ViewsOnlyBinding {
    public AdapterLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
