/*
 * Forwards the component and root unchanged to ViewsOnlyBinding, so setVariable returns false and
 * nothing pends.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewNoFriendBindingImpl extends ViewsOnlyBinding {
    public ViewNoFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
