/*
 * Adds no view fields or variables; the constructor hands both arguments to ViewsOnlyBinding as
 * they are.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HeartMatchItemBindingImpl extends ViewsOnlyBinding {
    public HeartMatchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
