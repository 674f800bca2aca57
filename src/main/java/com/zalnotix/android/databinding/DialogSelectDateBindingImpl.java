/*
 * Adds nothing to ViewsOnlyBinding: no view fields, no variables, and a constructor that only
 * forwards the component and root.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogSelectDateBindingImpl extends ViewsOnlyBinding {
    public DialogSelectDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
