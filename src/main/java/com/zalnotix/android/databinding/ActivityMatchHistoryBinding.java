package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityMatchHistoryBinding extends ViewsOnlyBinding {
    public final ImageView a;
    public final SmartTabLayout b;
    public final View c;
    public final ViewPager d;

    protected Object mVm;

    protected ActivityMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            ImageView a,
            SmartTabLayout b,
            View c,
            ViewPager d) {
        super(bindingComponent, root);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
