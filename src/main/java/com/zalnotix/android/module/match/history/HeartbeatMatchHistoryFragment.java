/*
 * Builds the heartbeat history page as two child tabs. It pairs a list of two string-resource
 * titles with two HeartbeatLikeFragment pages by index, hands both lists to a
 * BaseFragmentPagerAdapter on the child fragment manager, and links the tab strip to the pager.
 * The view model class and factory returned at the end are what the base fragment uses to obtain
 * its view model.
 */
package com.zalnotix.android.module.match.history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.databinding.FragmentHeartbeatMatchHistoryBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.ui.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 心动记录界面
 *
 */
public class HeartbeatMatchHistoryFragment extends CommonMvvmFragment<FragmentHeartbeatMatchHistoryBinding, HeartbeatMatchHistoryViewModel> {
    public HeartbeatMatchHistoryFragment(String pageName) {
        super(pageName);
    }

    /**
     * The no-argument constructor passes a null page name; a public no-argument constructor is the
     * form the platform needs to recreate a fragment.
     */
    public HeartbeatMatchHistoryFragment() {
        this(null);
    }

    public static HeartbeatMatchHistoryFragment create(String pageName) {
        return new HeartbeatMatchHistoryFragment(pageName);
    }

    @Override
    public void initView() {
        super.initView();
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.match_history_liked_heartbeat));
        titles.add(getResources().getString(R.string.match_history_like_heartbeat));

        List<Fragment> fragments = new ArrayList<>();
        // Titles and pages match by position: the first title pairs with the page created with 1
        // and the second with the page created with 0, so reordering one list means reordering the
        // other.
        fragments.add(HeartbeatLikeFragment.create(1, pageNode));
        fragments.add(HeartbeatLikeFragment.create(0, pageNode));
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(
                getChildFragmentManager(), fragments, titles);

        // The adapter is set first so the tab strip, attached on the next line, has pages to build
        // its tabs from.
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.smartTabLayout.setViewPager(mBinding.viewPager);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_heartbeat_match_history;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<HeartbeatMatchHistoryViewModel> onBindViewModel() {
        return HeartbeatMatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }
}
