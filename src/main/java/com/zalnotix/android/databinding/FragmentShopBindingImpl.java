/*
 * A bare ViewsOnlyBinding subclass whose constructor passes both of its arguments straight
 * through.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentShopBindingImpl extends ViewsOnlyBinding {
    public FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
