/*
 * Keeps nothing beyond what ViewsOnlyBinding holds, since the constructor only forwards the
 * binding component and root view.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFairyBoardStyleAvatarBindingImpl extends ViewsOnlyBinding {
    public ItemFairyBoardStyleAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
