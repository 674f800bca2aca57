/*
 * Keeps no typed views or variable slot; its constructor only passes component and root upward.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogEvaluationBindingImpl extends ViewsOnlyBinding {
    public DialogEvaluationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
