/*
 * A full-screen pager of a user's videos, with one ProfileVideoPreviewFragment per page supplied
 * by ProfileVideoPreviewAdapter. getOpenBundle builds the arguments that initView reads back: the
 * user, the list, the start position and the source type. The source type falls back to
 * MEDIA_CALL_NORMAL. initView fills the adapter, jumps to the start page without animation, then
 * registers a page callback that queues a preload of the next video in the direction of travel.
 * onResume sets the status bar to light icons.
 */
package com.zalnotix.android.module.profile.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.databinding.FragmentProfileVideoListBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.VideoPreloadManager;
import unnamed.LogUtils;

public class ProfileVideoListFragment extends CommonMvvmFragment<FragmentProfileVideoListBinding, ProfileVideoListViewModel> {

    public ProfileVideoPreviewAdapter mAdapter;

    public ProfileVideoListFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile_video_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    /**
     * The keys must match the ones initView reads; ProfileVideoListDialog calls this to build the
     * extras for the container activity.
     */
    public static Bundle getOpenBundle(UserInfoEntity userInfo, ArrayList<UserInfoEntity.Video> videoList, int position, ServerProtocol.LiveVideoType liveVideoType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userInfo);
        bundle.putSerializable("bundle_data", videoList);
        bundle.putInt("bundle_position", position);
        bundle.putSerializable("source", liveVideoType);

        return bundle;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initView() {
        super.initView();

        // The adapter is attached before the arguments are read, so the pager always has an
        // adapter, possibly an empty one when the arguments hold no list.
        mAdapter = new ProfileVideoPreviewAdapter(this, pageNode);

        mBinding.viewPager.setAdapter(mAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<UserInfoEntity.Video> videoList = (ArrayList<UserInfoEntity.Video>) bundle.getSerializable("bundle_data");
            UserInfoEntity userInfo = (UserInfoEntity) bundle.getSerializable("data");

            Serializable source = bundle.getSerializable("source");
            // Used when the "source" argument is absent, null or of another type.
            ServerProtocol.LiveVideoType liveVideoType = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
            if (source instanceof ServerProtocol.LiveVideoType)
                liveVideoType = (ServerProtocol.LiveVideoType) source;

            // getInt gives 0 when the key is missing, so the pager then opens on the first video.
            final int position = bundle.getInt("bundle_position");

            if (videoList != null) {
                // User info and source type are stored before addAll, because addAll's notify lets
                // the pager create fragments that read those fields.
                mAdapter.setUserInfoEntity(userInfo, liveVideoType);
                mAdapter.addAll(videoList);
                // Without animation, the pager jumps straight to the tapped video instead of
                // scrolling past the earlier pages.
                mBinding.viewPager.setCurrentItem(position, false);
            }
        }

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Starts at 0. A first selection of page 3 counts as forward and preloads page 4,
            // while a selection of page 0 counts as backward and preloads nothing.
            int lastPosition;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                try {
                    // Staying on the same index also takes the backward branch.
                    if (lastPosition >= position) { // moved back: preload the previous video
                        if (position > 0) {
                            UserInfoEntity.Video video = mAdapter.getData().get(position - 1);
                            // The size argument is 1 << 20, which equals 1048576; no listener is
                            // passed.
                            VideoPreloadManager.getInstance().addPreloadTask(video.getVideoUrl(), 1 << 20, null);
                        }
                    } else { // moved forward: preload the next video
                        // The bounds check skips the preload on the last page, for example at
                        // position 4 in a list of 5.
                        if (mAdapter.getData().size() > position + 1) {
                            UserInfoEntity.Video video = mAdapter.getData().get(position + 1);
                            VideoPreloadManager.getInstance().addPreloadTask(video.getVideoUrl(), 1 << 20, null);
                        }
                    }

                    // If a lookup throws, lastPosition keeps its old value and the next selection
                    // is compared against that.
                    lastPosition = position;
                } catch (Exception e) {
                    // Errors are only logged, so a bad entry does not break paging.
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onResume() {
        super.onResume();

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public Class<ProfileVideoListViewModel> onBindViewModel() {
        return ProfileVideoListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // The view model is created through the shared app factory, which is given the application
        // from the host activity.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }
}
