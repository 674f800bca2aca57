/*
 * Supplies the layout and the video url to VideoPreviewFragment for one profile video, taking both
 * from the arguments that create sets.
 */
package com.zalnotix.android.module.profile.detail;

import android.os.Bundle;

import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.ui.base.VideoPreviewFragment;

/**
 * One full-screen video of a profile.
 */
public class ProfileVideoPreviewFragment extends VideoPreviewFragment {

    /**
     * getVideoUrl needs the arguments set here; without them, requireArguments throws.
     */
    public static ProfileVideoPreviewFragment create(UserInfoEntity userInfo, UserInfoEntity.Video video, String pageNode, ServerProtocol.LiveVideoType liveVideoType) {
        ProfileVideoPreviewFragment fragment = new ProfileVideoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userInfo);
        bundle.putSerializable("bundle_data", video);
        bundle.putString("page_node", pageNode);
        bundle.putSerializable("source", liveVideoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_video_preview;
    }

    @Override
    protected String getVideoUrl() {
        // Reads the Video that create stored under "bundle_data" and returns its video url.
        return ((UserInfoEntity.Video) requireArguments().getSerializable("bundle_data")).getVideoUrl();
    }
}
