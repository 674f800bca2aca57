package com.zalnotix.android.module.profile.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import unnamed.VideoPlayerHelper;

/**
 * One full-screen video of a profile: it plays while the page is the shown one and pauses when
 * the page goes.
 */
public class ProfileVideoPreviewFragment extends Fragment {

    public final VideoPlayerHelper player = new VideoPlayerHelper();
    public UserInfoEntity.Video video;
    private boolean started;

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        video = (UserInfoEntity.Video) requireArguments().getSerializable("bundle_data");
        player.setLooping(true);
        player.setOnPreparedListener(p -> {
            if (isResumed()) p.resume();
        });
        return inflater.inflate(R.layout.fragment_profile_video_preview, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            player.startPlayVideo(requireView().findViewById(R.id.video_view), video.getVideoUrl());
        } else {
            player.activityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.activityPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.release();
        started = false;
    }
}
