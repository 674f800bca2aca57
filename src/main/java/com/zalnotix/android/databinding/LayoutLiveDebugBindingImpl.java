/*
 * Adds nothing to ViewsOnlyBinding: the constructor delegates the component and root unchanged,
 * and no fields are declared.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutLiveDebugBindingImpl extends ViewsOnlyBinding {
    public LayoutLiveDebugBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
