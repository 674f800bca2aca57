/*
 * Declares no views or variable slot; the constructor only forwards component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogPermissionBindingImpl extends ViewsOnlyBinding {
    public DialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
