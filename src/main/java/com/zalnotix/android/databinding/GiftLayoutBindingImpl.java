/*
 * Everything it does is the super call: the component and root view go to ViewsOnlyBinding
 * unchanged.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class GiftLayoutBindingImpl extends ViewsOnlyBinding {
    public GiftLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
