/*
 * Binds its layout without child view fields, delegating construction with the same component and
 * root to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutPhotoPartBindingImpl extends ViewsOnlyBinding {
    public LayoutPhotoPartBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
