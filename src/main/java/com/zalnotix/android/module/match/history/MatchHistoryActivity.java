/*
 * Hosts the match history screen: two tabs, random-match history and heartbeat history, each a
 * fragment in a ViewPager under a SmartTabLayout with custom tab views. The starting tab comes
 * from the intent's "index" extra, read in onCreate and applied in initView. Each tab can show a
 * red-dot guide, decided from the bit flags MatchHistoryViewModel reads from the repository. The
 * dot is hidden when its page is selected and, on every resume, for the page currently shown.
 */
package com.zalnotix.android.module.match.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.databinding.ActivityMatchHistoryBinding;
import com.zalnotix.android.module.common.mvvm.activity.CommonMvvmActivity;
import com.zalnotix.android.ui.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsManager;

/**
 * 匹配记录界面
 *
 */
public class MatchHistoryActivity extends CommonMvvmActivity<ActivityMatchHistoryBinding, MatchHistoryViewModel> {
    /**
     * Starting tab position; it stays 0 when the intent has no "index" extra or there is no
     * intent.
     */
    public int index;

    @Override
    public void initView() {
        super.initView();
        ImmersionBar
                .with(this)
                .statusBarView(mBinding.statusBarView)
                .statusBarDarkFont(true)
                .init();
        final List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.match_history_random));
        titles.add(getResources().getString(R.string.match_history_heartbeat));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(QuickMatchHistoryFragment.create(pageNode));
        fragments.add(HeartbeatMatchHistoryFragment.create(pageNode));
        // The custom tab factory is set before setViewPager, which builds the tabs through it with
        // one call per page title.
        mBinding.smartTabLayout.setCustomTabView((container, position, adapter) -> {
            View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_match_history_tab, container, false);
            ((TextView) layout.findViewById(R.id.tv_title)).setText(titles.get(position));
            View guide = layout.findViewById(R.id.v_guide);
            if (guide != null) {
                int historyGuide = mViewModel.getHistoryGuide();
                // Bit 1 flags the first tab and bit 2 the second: a guide value of 3 shows both
                // dots, 2 shows only the second, and 0 shows none.
                if ((position == 0 && (historyGuide & 1) == 1) || (position == 1 && ((historyGuide & 2) == 2))) {
                    guide.setVisibility(View.VISIBLE);
                }
            }

            return layout;
        });

        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(
                getSupportFragmentManager(), fragments, titles);

        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.smartTabLayout.setViewPager(mBinding.viewPager);
        mBinding.ivBack.setOnClickListener(v -> {
            finishActivity();
        });

        // Only positions 0 and 1 exist; a larger extra leaves the pager on the first page.
        if (index <= 1) {
            mBinding.viewPager.setCurrentItem(index);
        }

        AnalyticsManager.getInstance().sendEvent("home_history_show");

        // The listener is added after the starting page is set, so that initial selection never
        // reaches onPageSelected; onResume hides the dot for it instead.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 隐藏小红点
                hideMessageGuide(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_match_history;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<MatchHistoryViewModel> onBindViewModel() {
        return MatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Read before super.onCreate so the field holds the requested tab before the base
            // class's creation steps run.
            index = intent.getIntExtra("index", 0);
        }

        super.onCreate(savedInstanceState);
    }

    private void hideMessageGuide(int index) {
        View tab = mBinding.smartTabLayout.getTabAt(index);
        if (tab != null) {
            View guide = tab.findViewById(R.id.v_guide);
            if (guide != null) {
                // INVISIBLE rather than GONE keeps the space the dot takes in the tab layout.
                guide.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the page shown on entry or return, which gets no onPageSelected call.
        hideMessageGuide(mBinding.viewPager.getCurrentItem());
    }
}
