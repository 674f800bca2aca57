package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHeartBeatLikeBinding extends ViewsOnlyBinding {
    public final View b;
    public final RecyclerView c;

    protected Object mVm;

    protected FragmentHeartBeatLikeBinding(DataBindingComponent bindingComponent, View root,
            View b,
            RecyclerView c) {
        super(bindingComponent, root);
        this.b = b;
        this.c = c;
    }
}
