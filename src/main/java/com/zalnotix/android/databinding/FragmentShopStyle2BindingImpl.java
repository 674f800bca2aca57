/*
 * Declares no fields or variables; construction is only the call to the ViewsOnlyBinding
 * constructor with both arguments.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentShopStyle2BindingImpl extends ViewsOnlyBinding {
    public FragmentShopStyle2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
