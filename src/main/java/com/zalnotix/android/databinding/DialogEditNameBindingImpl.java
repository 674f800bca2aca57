/*
 * A binding that stores nothing itself, forwarding the component and inflated root to
 * ViewsOnlyBinding's constructor.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogEditNameBindingImpl extends ViewsOnlyBinding {
    public DialogEditNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
