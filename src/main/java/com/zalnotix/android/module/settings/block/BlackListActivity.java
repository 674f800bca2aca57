/*
 * Shows the user's block list in a refreshable RecyclerView and lets each row be unblocked. Until
 * the first rows arrive, the RecyclerView holds an EmptyListAdapter and a pulsing loading image is
 * shown; the first insertion swaps in the real adapter and stops the pulse. The view model owns
 * the list. Row clicks are sent back to it, and when it removes a row, the change reaches the
 * adapter through the list-change callback.
 */
package com.zalnotix.android.module.settings.block;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.response.BaseUserInfoEntity;
import com.zalnotix.android.databinding.ActivityBlackListBinding;
import com.zalnotix.android.module.common.mvvm.activity.CommonMvvmRefreshActivity;
import com.zalnotix.android.ui.base.adapter.EmptyListAdapter;

import unnamed.ListChangeHelper;

public class BlackListActivity extends CommonMvvmRefreshActivity<ActivityBlackListBinding, BlackListViewModel> implements BaseBindAdapter.OnItemChildClickListener<BaseUserInfoEntity> {

    /**
     * Non-null only while the loading pulse runs; stopLoadingAlphaAnim cancels the animator and
     * clears this field.
     */
    public ObjectAnimator mLoadingAnimator;

    @Override
    public CommonRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_black_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter and the view model share the same observable list, and the registered
        // callback forwards each list change to the adapter as a notification.
        BlackListBindAdapter adapter = new BlackListBindAdapter(this, mViewModel.getList());
        mViewModel.getList().addOnListChangedCallback(ListChangeHelper.getListChangedCallback(adapter));
        // A placeholder adapter is shown first; the real adapter is attached only once it has
        // items.
        mBinding.recyclerView.setAdapter(new EmptyListAdapter());
        adapter.setItemChildClickListener(this);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Row removals animate over 300 ms, so an unblocked row animates out instead of vanishing.
        animator.setRemoveDuration(300);
        mBinding.recyclerView.setItemAnimator(animator);

        mBinding.ivBack.setOnClickListener(v -> finishActivity());

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // The identity check makes the swap happen only once, because later insertions
                // find the real adapter already attached. For example, a refresh that adds 10
                // users fires this with itemCount 10, which sets the layout manager and adapter
                // and stops the pulse.
                if (adapter.getItemCount() > 0 && mBinding.recyclerView.getAdapter() != adapter) {
                    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mBinding.recyclerView.setAdapter(adapter);
                    stopLoadingAlphaAnim();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public Class<BlackListViewModel> onBindViewModel() {
        return BlackListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLoadingAlphaAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the status-bar styling against the layout's statusBarView each time the screen
        // returns to the foreground.
        ImmersionBar.with(this)
                .statusBarView(mBinding.statusBarView)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void showLoadingView(boolean show) {
        super.showLoadingView(show);
        if (show) {
            startLoadingAlphaAnim();
        } else {
            stopLoadingAlphaAnim();
        }
    }

    @Override
    public void showNoDataView(boolean show) {
        super.showNoDataView(show);
        // Any change to the empty state ends the loading pulse. The list and the empty view are
        // always shown opposite each other.
        stopLoadingAlphaAnim();
        mBinding.recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        mBinding.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Pulses alpha 0→1→0 forever, each half taking 800 ms. A second start cancels the previous
     * animator first.
     */
    private void startLoadingAlphaAnim() {
        stopLoadingAlphaAnim();
        mBinding.ivLoading.setVisibility(View.VISIBLE);
        mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.ivLoading, View.ALPHA, 0, 1);
        mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mLoadingAnimator.setDuration(800);
        mLoadingAnimator.start();
    }

    private void stopLoadingAlphaAnim() {
        // Hides the image even when no animator exists, so this can be called repeatedly with no
        // effect.
        mBinding.ivLoading.setVisibility(View.GONE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    @Override
    public void onItemChildClick(View view, BaseUserInfoEntity data, int position) {
        mViewModel.removeBlockUser(data);
    }
}
