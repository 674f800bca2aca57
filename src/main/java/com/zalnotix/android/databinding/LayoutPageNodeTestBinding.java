/*
 * Holds a single TextView, pageNodeText, which the generated subclass supplies from its mapped
 * views and this constructor assigns once.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class LayoutPageNodeTestBinding extends ViewsOnlyBinding {
    public final TextView pageNodeText;

    protected LayoutPageNodeTestBinding(DataBindingComponent bindingComponent, View root,
            TextView pageNodeText) {
        super(bindingComponent, root);
        this.pageNodeText = pageNodeText;
    }
}
