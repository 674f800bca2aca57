/*
 * A binding with no typed views or variable slot, constructed by forwarding component and root
 * upward unchanged.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ConversationNofityBindingImpl extends ViewsOnlyBinding {
    public ConversationNofityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
