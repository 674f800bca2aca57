/*
 * Abstract holder for four views (an ImageView, a SmartTabLayout, a plain View named statusBarView
 * and a ViewPager) plus an untyped vm slot. A subclass finds the views and passes them in, and the
 * final fields never change after construction.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentQuickMatchHistoryBinding extends ViewsOnlyBinding {
    public final ImageView ivBack;
    public final SmartTabLayout smartTabLayout;
    public final View statusBarView;
    public final ViewPager viewPager;

    /**
     * Untyped, so any object can be stored here; the subclass's setVariable writes it.
     */
    protected Object mVm;

    protected FragmentQuickMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBack,
            SmartTabLayout smartTabLayout,
            View statusBarView,
            ViewPager viewPager) {
        super(bindingComponent, root);
        this.ivBack = ivBack;
        this.smartTabLayout = smartTabLayout;
        this.statusBarView = statusBarView;
        this.viewPager = viewPager;
    }
}
