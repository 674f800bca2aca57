/*
 * Shows another user's profile media in three views: a non-looping banner of photos and videos, a
 * full-screen photo pager, and a three-column grid of videos. initParam reads the user, the source
 * and the video type from the arguments. initView wires the views and requests the user from
 * OnlineProfileViewModel, and showUser fills all three views from the response. One
 * VideoPlayerHelper serves the banner: page changes and page attachments both call playShownMedia,
 * which plays the shown video page or releases the player. The lifecycle callbacks pause, resume
 * and release the player.
 */
package com.zalnotix.android.module.profile.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.youth.banner.listener.OnPageChangeListener;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.databinding.FragmentProfileBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;
import com.zalnotix.android.player.PlayStateEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoPlayerHelper;

/**
 * A user's profile: the photos and videos in a banner (a video page plays while shown), a tapped
 * photo full screen in a pager, and the videos in a grid that opens the video list.
 */
public class ProfileFragment extends CommonMvvmFragment<FragmentProfileBinding, OnlineProfileViewModel> {

    public IMUser imUser;
    public int from;
    public ServerProtocol.LiveVideoType liveVideoType;
    public UserInfoEntity userInfo;
    /**
     * The same list instance is given to videoAdapter, so showUser refills it in place and then
     * only has to notify the grid.
     */
    public ArrayList<UserInfoEntity.Video> videos = new ArrayList<>();
    public ProfileMediaAdapter mediaAdapter;
    public ProfilePhotoPagerAdapter photoAdapter;
    public ProfileVideoAdapter videoAdapter;
    public final VideoPlayerHelper player = new VideoPlayerHelper();

    public ProfileFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * These keys match what initParam reads back.
     */
    public static Bundle createBundle(IMUser imUser, int from, String pageNode, ServerProtocol.LiveVideoType liveVideoType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", imUser);
        bundle.putInt("bundle_from", from);
        bundle.putString("page_node", pageNode);
        bundle.putSerializable("source", liveVideoType);
        return bundle;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = requireArguments();
        imUser = (IMUser) bundle.getSerializable("bundle_data");
        from = bundle.getInt("bundle_from");
        liveVideoType = (ServerProtocol.LiveVideoType) bundle.getSerializable("source");
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        mBinding.tvName.setText(imUser.getNickname());

        // This listener does not start a video that finishes preparing while the fragment is not
        // resumed.
        player.setOnPreparedListener(p -> {
            if (isResumed()) p.resume();
        });
        mediaAdapter = new ProfileMediaAdapter(new ArrayList<>());
        mBinding.banner.setAdapter(mediaAdapter).isAutoLoop(false);
        mBinding.banner.setOnBannerListener((data, position) -> {
            // Only photo pages (item type 0) open the pager; tapping a video page does nothing.
            if (((ProfileUIEntity) data).getItemType() == 0) showPhoto((ProfileUIEntity) data);
        });
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                playShownMedia();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // playShownMedia needs the page's view holder, which does not exist yet when data is first
        // set. Retrying on each attach starts the first video once its page is laid out.
        bannerList().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                playShownMedia();
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        photoAdapter = new ProfilePhotoPagerAdapter(new ArrayList<>());
        // Tapping the full-screen photo hides the pager and returns to the profile.
        photoAdapter.setOnItemClickListener((view, model, position) -> mBinding.viewPager.setVisibility(View.GONE));
        mBinding.viewPager.setAdapter(photoAdapter);

        videoAdapter = new ProfileVideoAdapter(R.layout.layout_profile_video, videos);
        // The grid position indexes videos directly, because the grid adapter is backed by that
        // list.
        videoAdapter.setOnItemClickListener((adapter, view, position) -> startContainerActivity(ProfileVideoListFragment.class.getCanonicalName(),
                ProfileVideoListFragment.getOpenBundle(userInfo, videos, position, liveVideoType)));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.recyclerView.setAdapter(videoAdapter);
        mBinding.btnMoreVideos.setOnClickListener(v ->
                ProfileVideoListDialog.create(pageNode, userInfo, videos, liveVideoType).show(getChildFragmentManager()));

        // userInfo stays null until this request succeeds.
        mViewModel.loadUserInfo(imUser.getUid());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.userInfo.observe(this, this::showUser);
    }

    private void showUser(UserInfoEntity user) {
        userInfo = user;
        mBinding.tvName.setText(user.getName());
        // Photos go first, then videos. The banner and the pager hold the very same photo objects,
        // which showPhoto relies on. For example, images a and b with video v give banner pages
        // [a, b, v] and pager pages [a, b], so tapping b finds index 1.
        List<ProfileUIEntity> media = new ArrayList<>();
        photoAdapter.datas.clear();
        if (user.getImages() != null) {
            for (String url : user.getImages()) {
                ProfileUIEntity photo = new ProfileUIEntity(0, url);
                media.add(photo);
                photoAdapter.datas.add(photo);
            }
        }
        videos.clear();
        if (user.getVideos() != null) {
            videos.addAll(user.getVideos());
            for (UserInfoEntity.Video video : user.getVideos()) {
                media.add(new ProfileUIEntity.Video(video));
            }
        }
        photoAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        mBinding.btnMoreVideos.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.banner.setDatas(media);
    }

    private void showPhoto(ProfileUIEntity photo) {
        // indexOf compares with equals, which ProfileUIEntity does not override, so it matches the
        // exact instance added in showUser. The jump is not animated.
        mBinding.viewPager.setCurrentItem(photoAdapter.datas.indexOf(photo), false);
        mBinding.viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Plays the banner's shown page if it is a video (once its page is on screen), else stops
     * playing.
     */
    private void playShownMedia() {
        // Guards against callbacks that come after the view is destroyed, and against an empty
        // banner.
        if (mBinding == null || mediaAdapter.getRealCount() == 0) return;
        int current = mBinding.banner.getCurrentItem();
        // The banner position is mapped through getRealPosition before the data list is read.
        ProfileUIEntity item = mediaAdapter.getData(mediaAdapter.getRealPosition(current));
        if (!(item instanceof ProfileUIEntity.Video)) {
            player.release();
            return;
        }
        String url = ((ProfileUIEntity.Video) item).getVideo().getVideoUrl();
        RecyclerView.ViewHolder holder = bannerList().findViewHolderForAdapterPosition(current);
        // Waits while the page's holder is not yet a video holder. It also does not restart a
        // video that is already loaded from this url and not idle.
        if (!(holder instanceof ProfileMediaAdapter.ProfileMediaVideoHolder) || (url.equals(player.getDataSource()) && player.getState() != PlayStateEnum.STATE_IDLE)) {
            return;
        }
        player.startPlayVideo(((ProfileMediaAdapter.ProfileMediaVideoHolder) holder).getBinding().videoView, url);
    }

    private RecyclerView bannerList() {
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child.
        return (RecyclerView) mBinding.banner.getViewPager2().getChildAt(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.activityResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.activityPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player together with the view, because the player's video view goes away with
        // it.
        player.release();
    }

    @Override
    public Class<OnlineProfileViewModel> onBindViewModel() {
        return OnlineProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }
}
