/*
 * Adds pull-to-refresh and load-more to CommonMvvmActivity: the refresh layout's listeners call
 * refreshData and loadMore, and the view model's two stop events finish the matching indicator.
 */
package com.zalnotix.android.module.common.mvvm.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.zalnotix.android.module.common.mvvm.CommonRefreshViewModel;

/**
 * A list screen whose refresh layout pulls to refreshData and scrolls on to loadMore; the view
 * model's stop events end the two indicators.
 */
public abstract class CommonMvvmRefreshActivity<V extends ViewDataBinding, VM extends CommonRefreshViewModel<?, ?>> extends CommonMvvmActivity<V, VM> {

    public abstract CommonRefreshLayout getRefreshLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after the base onCreate, so it can return a view taken from mBinding.
        CommonRefreshLayout refreshLayout = getRefreshLayout();
        // Refresh stays off unless enableRefresh returns true; load-more keeps the layout's own
        // setting.
        refreshLayout.setEnableRefresh(mViewModel.enableRefresh());
        refreshLayout.setOnRefreshListener(() -> mViewModel.refreshData());
        refreshLayout.setOnLoadMoreListener(() -> mViewModel.loadMore());
        mViewModel.getStopRefreshEvent().observe(this, v -> refreshLayout.finishRefresh());
        mViewModel.getStopLoadMoreEvent().observe(this, v -> refreshLayout.finishLoadMore());
    }
}
