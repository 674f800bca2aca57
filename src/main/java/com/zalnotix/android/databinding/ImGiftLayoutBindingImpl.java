/*
 * A bare ViewsOnlyBinding subclass; the constructor forwards the component and root view and
 * nothing more.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ImGiftLayoutBindingImpl extends ViewsOnlyBinding {
    public ImGiftLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
