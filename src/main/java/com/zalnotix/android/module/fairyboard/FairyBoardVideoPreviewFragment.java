/*
 * Video page whose arguments carry one FairyBoardResponse; create must build it so that data() can
 * read the item back for the video URL. On an instance's first onResume it reports an anchor
 * exposure for the item's uid.
 */
package com.zalnotix.android.module.fairyboard;

import android.os.Bundle;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.R;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.http.response.FairyBoardResponseData;
import com.zalnotix.android.ui.base.VideoPreviewFragment;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * One fairy board video; the first showing reports the anchor's exposure to the server.
 */
public class FairyBoardVideoPreviewFragment extends VideoPreviewFragment {

    /**
     * Per instance and kept in neither arguments nor saved state, so a new instance of the same
     * item reports again.
     */
    public boolean exposed;

    public static FairyBoardVideoPreviewFragment create(FairyBoardResponseData.FairyBoardResponse data, String pageNode, String language) {
        FairyBoardVideoPreviewFragment fragment = new FairyBoardVideoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", data);
        bundle.putString("page_node", pageNode);
        bundle.putString("language", language);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FairyBoardResponseData.FairyBoardResponse data() {
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments.
        return (FairyBoardResponseData.FairyBoardResponse) requireArguments().getSerializable("bundle_data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fairy_board_video_preview;
    }

    @Override
    protected String getVideoUrl() {
        return data().getVideoUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!exposed) {
            // Set before the request goes out, so a failed report is not sent again on a later
            // resume.
            exposed = true;
            Injection.provideDataRepository(requireActivity().getApplication())
                    .sendAnchorExposure("V1", String.valueOf(data().getUid()))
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
    }
}
