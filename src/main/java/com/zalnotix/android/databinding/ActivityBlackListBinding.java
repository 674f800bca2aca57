/*
 * Keeps final references to six views of one layout plus an untyped mVm slot; a subclass supplies
 * each view once through the protected constructor, after ViewsOnlyBinding has been initialised.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;

public abstract class ActivityBlackListBinding extends ViewsOnlyBinding {
    public final View emptyView;
    public final ImageView ivBack;
    public final ImageView ivLoading;
    public final RecyclerView recyclerView;
    public final CommonRefreshLayout refreshLayout;
    public final View statusBarView;

    /**
     * Starts as null; ActivityBlackListBindingImpl writes it from setVariable without checking the
     * value's type.
     */
    protected Object mVm;

    protected ActivityBlackListBinding(DataBindingComponent bindingComponent, View root,
            View emptyView,
            ImageView ivBack,
            ImageView ivLoading,
            RecyclerView recyclerView,
            CommonRefreshLayout refreshLayout,
            View statusBarView) {
        super(bindingComponent, root);
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.ivLoading = ivLoading;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
    }
}
