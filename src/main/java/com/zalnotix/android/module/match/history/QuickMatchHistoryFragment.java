/*
 * Shows the random-match history page: two tabs, liked and disliked, each a
 * QuickMatchHistoryLikeFragment, in a ViewPager driven from the child fragment manager and linked
 * to a SmartTabLayout. The page has its own back button, which finishes the host activity. It also
 * has its own status bar view, which ImmersionBar sets up with dark status-bar icons on each
 * resume.
 */
package com.zalnotix.android.module.match.history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.databinding.FragmentQuickMatchHistoryBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.ui.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;

/**
 * @Description:配对记录
 */
public class QuickMatchHistoryFragment extends CommonMvvmFragment<FragmentQuickMatchHistoryBinding, QuickMatchHistoryViewModel> {
    /**
     * The page name goes to the base fragment; create is the factory MatchHistoryActivity uses to
     * build this page.
     */
    public QuickMatchHistoryFragment(String pageName) {
        super(pageName);
    }

    public QuickMatchHistoryFragment() {
        this(null);
    }

    public static QuickMatchHistoryFragment create(String pageName) {
        return new QuickMatchHistoryFragment(pageName);
    }

    @Override
    public void initView() {
        super.initView();
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.match_history_liked));
        titles.add(getResources().getString(R.string.match_history_dislike));

        List<Fragment> fragments = new ArrayList<>();
        // Titles and pages match by position: the liked title pairs with the page created with 1,
        // and the dislike title with the page created with 0.
        fragments.add(QuickMatchHistoryLikeFragment.create(1, pageNode));
        fragments.add(QuickMatchHistoryLikeFragment.create(0, pageNode));

        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(
                getChildFragmentManager(), fragments, titles);

        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.smartTabLayout.setViewPager(mBinding.viewPager);

        mBinding.ivBack.setOnClickListener(v -> finishActivity());
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_quick_match_history;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<QuickMatchHistoryViewModel> onBindViewModel() {
        return QuickMatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the root view so the status-bar setup runs on a later main-thread pass, after
        // the resume in progress, rather than inside onResume.
        mBinding.getRoot().post(() -> {
            try {
                ImmersionBar
                        .with(getActivity())
                        .statusBarView(mBinding.statusBarView)
                        .statusBarDarkFont(true)
                        .init();
            } catch (Exception e) {
                // A failure in the status-bar setup is only logged as a warning, so it does not
                // crash the page.
                LogUtils.w(e);
            }
        });
    }
}
