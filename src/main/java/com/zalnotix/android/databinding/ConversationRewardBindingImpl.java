/*
 * Keeps no state of its own; the constructor passes the component and root to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ConversationRewardBindingImpl extends ViewsOnlyBinding {
    public ConversationRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
