/*
 * Creates a binding that only wraps the root view; construction is delegated entirely to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingTermsBindingImpl extends ViewsOnlyBinding {
    public ItemSettingTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
