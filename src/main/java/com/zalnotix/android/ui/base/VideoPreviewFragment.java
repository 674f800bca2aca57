/*
 * Ties a looping player to the fragment lifecycle. The first resume starts playback in the view's
 * video_view, later resumes and pauses resume and pause it, and destroying the view releases the
 * player. Under BaseFragmentPagerAdapter only the visible page is resumed, so only that page
 * plays.
 */
package com.zalnotix.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnotix.android.R;

import unnamed.VideoPlayerHelper;

/**
 * One full-screen video page: it plays (looping) while the page is the shown one and pauses when
 * the page goes. The layout holds the player's container, video_view.
 */
public abstract class VideoPreviewFragment extends Fragment {

    public final VideoPlayerHelper player = new VideoPlayerHelper();
    private boolean started;

    protected abstract int getLayoutId();

    protected abstract String getVideoUrl();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        player.setLooping(true);
        player.setOnPreparedListener(p -> {
            // If the page was paused before the video finished preparing, it stays paused until
            // its next resume.
            if (isResumed()) p.resume();
        });
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            player.startPlayVideo(requireView().findViewById(R.id.video_view), getVideoUrl());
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
        // Cleared so that, when the view is created again, onResume starts playback in the new
        // container instead of resuming the released player.
        started = false;
    }
}
