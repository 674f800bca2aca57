/*
 * Declares no view fields or variables; its one constructor forwards component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ConversationBannerBindingImpl extends ViewsOnlyBinding {
    public ConversationBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
