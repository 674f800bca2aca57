/*
 * Binds a layout with no view fields or variables, handing component and root to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplashAcitivityBindingImpl extends ViewsOnlyBinding {
    public ActivitySplashAcitivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
