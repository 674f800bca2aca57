/*
 * Abstract base that adds only an untyped vm slot to ViewsOnlyBinding and exposes no view fields;
 * the subclass fills the slot.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class DialogLimitedDiscountBinding extends ViewsOnlyBinding {
    protected Object mVm;

    protected DialogLimitedDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
