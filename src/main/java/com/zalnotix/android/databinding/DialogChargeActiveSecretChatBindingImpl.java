/*
 * Adds no view fields and overrides no methods; the constructor simply hands component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogChargeActiveSecretChatBindingImpl extends ViewsOnlyBinding {
    public DialogChargeActiveSecretChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
