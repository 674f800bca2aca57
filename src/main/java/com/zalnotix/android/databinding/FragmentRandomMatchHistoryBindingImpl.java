/*
 * Forwards the binding component and root view to ViewsOnlyBinding and declares nothing else,
 * neither views nor variables.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRandomMatchHistoryBindingImpl extends ViewsOnlyBinding {
    public FragmentRandomMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
