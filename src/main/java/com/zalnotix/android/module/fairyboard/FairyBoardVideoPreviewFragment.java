package com.zalnotix.android.module.fairyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.R;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.http.response.FairyBoardResponseData;

import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.VideoPlayerHelper;

/**
 * One fairy board video: it plays while its page is shown, and the first showing reports the
 * anchor's exposure to the server.
 */
public class FairyBoardVideoPreviewFragment extends Fragment {

    public final VideoPlayerHelper player = new VideoPlayerHelper();
    public FairyBoardResponseData.FairyBoardResponse data;
    public boolean exposed;
    private boolean started;

    public static FairyBoardVideoPreviewFragment create(FairyBoardResponseData.FairyBoardResponse data, String pageNode, String language) {
        FairyBoardVideoPreviewFragment fragment = new FairyBoardVideoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", data);
        bundle.putString("page_node", pageNode);
        bundle.putString("language", language);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        data = (FairyBoardResponseData.FairyBoardResponse) requireArguments().getSerializable("bundle_data");
        player.setLooping(true);
        player.setOnPreparedListener(p -> {
            if (isResumed()) p.resume();
        });
        return inflater.inflate(R.layout.fragment_fairy_board_video_preview, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!exposed) {
            exposed = true;
            Injection.provideDataRepository(requireActivity().getApplication())
                    .sendAnchorExposure("V1", String.valueOf(data.getUid()))
                    .bindUntilDestroy(this)
                    .enqueue(new HttpCallback<BaseResponse<Void>>() {
                        @Override
                        public void onStart(HttpCall<BaseResponse<Void>> call) {
                        }

                        @Override
                        public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        }
                    });
        }
        if (!started) {
            started = true;
            player.startPlayVideo(requireView().findViewById(R.id.video_view), data.getVideoUrl());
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
