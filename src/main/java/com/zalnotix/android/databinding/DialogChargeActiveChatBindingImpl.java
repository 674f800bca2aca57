/*
 * A views-only binding whose constructor forwards component and root and which adds no fields or
 * variables.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogChargeActiveChatBindingImpl extends ViewsOnlyBinding {
    public DialogChargeActiveChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
