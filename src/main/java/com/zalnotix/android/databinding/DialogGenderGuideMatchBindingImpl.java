/*
 * A binding with no members beyond its constructor, which forwards component and root to the
 * parent.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogGenderGuideMatchBindingImpl extends ViewsOnlyBinding {
    public DialogGenderGuideMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
