/*
 * Declares nothing of its own; building it only passes the component and root to the parent.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogBeautyControlBindingImpl extends ViewsOnlyBinding {
    public DialogBeautyControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
