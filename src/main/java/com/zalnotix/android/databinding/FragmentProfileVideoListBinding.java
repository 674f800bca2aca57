/*
 * Abstract base that exposes one ViewPager2 as a public final field and an untyped view-model slot
 * that the subclass sets.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentProfileVideoListBinding extends ViewsOnlyBinding {
    public final ViewPager2 viewPager;

    /**
     * Set by the subclass's setVariable; this class never reads it.
     */
    protected Object mVm;

    protected FragmentProfileVideoListBinding(DataBindingComponent bindingComponent, View root,
            ViewPager2 viewPager) {
        super(bindingComponent, root);
        this.viewPager = viewPager;
    }
}
