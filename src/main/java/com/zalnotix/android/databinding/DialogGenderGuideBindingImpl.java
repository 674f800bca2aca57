/*
 * Carries no view fields or variables; construction passes component and root through to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogGenderGuideBindingImpl extends ViewsOnlyBinding {
    public DialogGenderGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
