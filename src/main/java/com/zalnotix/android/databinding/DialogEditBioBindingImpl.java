/*
 * No views or variables are declared here; component and root go straight to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogEditBioBindingImpl extends ViewsOnlyBinding {
    public DialogEditBioBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
