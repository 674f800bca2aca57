/*
 * Has no view fields or variable handling; the constructor only forwards the component and root to
 * ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentFairyBoardVideoPreviewBindingImpl extends ViewsOnlyBinding {
    public FragmentFairyBoardVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
