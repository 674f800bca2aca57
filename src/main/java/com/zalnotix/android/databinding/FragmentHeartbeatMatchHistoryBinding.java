/*
 * Abstract base that holds a SmartTabLayout and a ViewPager as public final fields, plus an
 * untyped view-model slot for the subclass.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentHeartbeatMatchHistoryBinding extends ViewsOnlyBinding {
    public final SmartTabLayout smartTabLayout;
    public final ViewPager viewPager;

    /**
     * The subclass's setVariable writes this field without a cast; no code in this class reads it.
     */
    protected Object mVm;

    protected FragmentHeartbeatMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            SmartTabLayout smartTabLayout,
            ViewPager viewPager) {
        super(bindingComponent, root);
        this.smartTabLayout = smartTabLayout;
        this.viewPager = viewPager;
    }
}
