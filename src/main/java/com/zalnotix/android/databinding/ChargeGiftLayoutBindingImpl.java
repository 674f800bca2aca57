/*
 * A binding with no fields or variables, built by passing component and root to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChargeGiftLayoutBindingImpl extends ViewsOnlyBinding {
    public ChargeGiftLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
