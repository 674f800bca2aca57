/*
 * Declares no views or variables; construction is only the call to ViewsOnlyBinding with both
 * arguments.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemMatchMessageQuestionBindingImpl extends ViewsOnlyBinding {
    public ItemMatchMessageQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
