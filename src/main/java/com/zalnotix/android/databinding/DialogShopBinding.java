/*
 * Abstract base that holds the close image and the pager as public final fields, each set once by
 * the constructor from views a subclass has already found.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.ui.widget.MaxHeightViewPager;

public abstract class DialogShopBinding extends ViewsOnlyBinding {
    public final ImageView closeView;
    public final MaxHeightViewPager viewPager;

    /**
     * Views are stored exactly as passed, so a null argument leaves a null field for callers to
     * handle.
     */
    protected DialogShopBinding(DataBindingComponent bindingComponent, View root,
            ImageView closeView,
            MaxHeightViewPager viewPager) {
        super(bindingComponent, root);
        this.closeView = closeView;
        this.viewPager = viewPager;
    }
}
