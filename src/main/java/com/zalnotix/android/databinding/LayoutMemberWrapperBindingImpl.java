/*
 * Declares only a constructor, which hands the component and root view to ViewsOnlyBinding without
 * looking up any children.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMemberWrapperBindingImpl extends ViewsOnlyBinding {
    public LayoutMemberWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
