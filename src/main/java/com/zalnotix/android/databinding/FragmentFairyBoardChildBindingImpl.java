package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Keeps no view references of its own; only the root is passed up.
 */
public class FragmentFairyBoardChildBindingImpl extends ViewsOnlyBinding {
    public FragmentFairyBoardChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
