/*
 * Adds nothing beyond ViewsOnlyBinding: it has a single constructor that forwards the binding
 * component and root view unchanged.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentDreamVideoPreviewBindingImpl extends ViewsOnlyBinding {
    public FragmentDreamVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
