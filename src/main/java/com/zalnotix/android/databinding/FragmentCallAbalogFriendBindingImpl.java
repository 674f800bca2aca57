/*
 * Has no view fields or variables; construction just forwards the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCallAbalogFriendBindingImpl extends ViewsOnlyBinding {
    public FragmentCallAbalogFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
