/*
 * Declares no views and no variables, so it is just ViewsOnlyBinding built from component and
 * root.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogGoldNotEnoughBindingImpl extends ViewsOnlyBinding {
    public DialogGoldNotEnoughBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
