/*
 * A bare ViewsOnlyBinding subclass whose constructor hands both of its arguments straight through.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFairyBoardStyleVideoBindingImpl extends ViewsOnlyBinding {
    public ItemFairyBoardStyleVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
