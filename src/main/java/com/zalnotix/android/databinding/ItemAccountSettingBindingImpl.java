/*
 * Declares no views or variables; construction is only the forwarding call to ViewsOnlyBinding's
 * constructor.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemAccountSettingBindingImpl extends ViewsOnlyBinding {
    public ItemAccountSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
