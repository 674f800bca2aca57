package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentHeartbeatMatchHistoryBinding extends ViewsOnlyBinding {
    public final SmartTabLayout a;
    public final ViewPager b;

    protected Object mVm;

    protected FragmentHeartbeatMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            SmartTabLayout a,
            ViewPager b) {
        super(bindingComponent, root);
        this.a = a;
        this.b = b;
    }
}
