/*
 * Holds no view references or variables and only forwards its component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogAvatarTipsBindingImpl extends ViewsOnlyBinding {
    public DialogAvatarTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
