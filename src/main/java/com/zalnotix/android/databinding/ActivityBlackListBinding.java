package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;

public abstract class ActivityBlackListBinding extends ViewsOnlyBinding {
    public final View a;
    public final ImageView b;
    public final ImageView c;
    public final RecyclerView d;
    public final CommonRefreshLayout e;
    public final View f;

    protected Object mVm;

    protected ActivityBlackListBinding(DataBindingComponent bindingComponent, View root,
            View a,
            ImageView b,
            ImageView c,
            RecyclerView d,
            CommonRefreshLayout e,
            View f) {
        super(bindingComponent, root);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
