/*
 * A bare ViewsOnlyBinding subclass whose constructor forwards the component and root view and
 * nothing more.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMatchMessageBindingImpl extends ViewsOnlyBinding {
    public ItemMatchMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
