/*
 * Adds nothing to ViewsOnlyBinding beyond a public constructor that forwards the component and
 * root unchanged.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFemaleGenderCGuideBindingImpl extends ViewsOnlyBinding {
    public DialogFemaleGenderCGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
