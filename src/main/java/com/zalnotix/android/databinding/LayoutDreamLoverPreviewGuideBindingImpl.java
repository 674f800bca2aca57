/*
 * Binds a layout without named child views; the constructor simply forwards the component and root
 * to ViewsOnlyBinding.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDreamLoverPreviewGuideBindingImpl extends ViewsOnlyBinding {
    public LayoutDreamLoverPreviewGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
