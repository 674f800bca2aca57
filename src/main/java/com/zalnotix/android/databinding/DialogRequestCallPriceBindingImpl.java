/*
 * Has no view fields or variables of its own; the constructor just forwards the component and root
 * to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRequestCallPriceBindingImpl extends ViewsOnlyBinding {
    public DialogRequestCallPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
