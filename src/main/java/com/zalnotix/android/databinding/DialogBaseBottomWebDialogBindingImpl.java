/*
 * Adds nothing beyond ViewsOnlyBinding: no fields, no setVariable override, just a constructor
 * forwarding component and root.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogBaseBottomWebDialogBindingImpl extends ViewsOnlyBinding {
    public DialogBaseBottomWebDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
