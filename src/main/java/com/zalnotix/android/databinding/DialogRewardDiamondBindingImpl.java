/*
 * Declares no fields and no variable handling; construction simply forwards the binding component
 * and root view to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRewardDiamondBindingImpl extends ViewsOnlyBinding {
    public DialogRewardDiamondBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
