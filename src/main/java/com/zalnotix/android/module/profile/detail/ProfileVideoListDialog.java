/*
 * A bottom-sheet dialog that lists a user's videos in a two-column grid. create packs the user,
 * the video list and the video source type into the arguments, and onViewCreated unpacks them,
 * builds a title with the count highlighted and fills the grid. Tapping a cell opens
 * CommonContainerActivity hosting ProfileVideoListFragment at that position. bindData sets the
 * sheet's content height to the real screen height minus 80 dp and opens it fully expanded.
 * onCreate applies the sheet's theme.
 */
package com.zalnotix.android.module.profile.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.databinding.DialogProfileVideoListBinding;
import com.zalnotix.android.databinding.LayoutDialogProfileVideoBinding;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.DensityUtils;
import unnamed.ImageLoader;

public class ProfileVideoListDialog extends BaseBottomDialogFragment<DialogProfileVideoListBinding> {

    /**
     * Filled from the arguments in onViewCreated, then passed on when a video is opened.
     */
    public UserInfoEntity userInfo;
    public ArrayList<UserInfoEntity.Video> videoList;

    /**
     * Stays null when the "source" argument is missing or is not a LiveVideoType.
     */
    public ServerProtocol.LiveVideoType liveVideoType;

    public ProfileVideoListDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * The keys "data", "bundle_data" and "source" must match the ones onViewCreated reads. Storing
     * the values as arguments rather than fields lets them survive when the fragment is recreated.
     */
    public static ProfileVideoListDialog create(String pageNode, UserInfoEntity userInfo, ArrayList<UserInfoEntity.Video> videoList, ServerProtocol.LiveVideoType liveVideoType) {
        ProfileVideoListDialog dialog = new ProfileVideoListDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userInfo);
        bundle.putSerializable("bundle_data", videoList);
        bundle.putSerializable("source", liveVideoType);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void bindData() {
        // Runs once the dialog is shown, when the material bottom-sheet container with id
        // design_bottom_sheet exists and its behavior can be fetched.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Setting the peek height to the content height makes the collapsed state as tall as
            // the expanded one. Dragging down therefore does not stop at a shorter partial height.
            behavior.setPeekHeight(mBinding.contentLayout.getLayoutParams().height);
        });

        Point point = new Point();
        // getRealSize includes the system bars, so the height is measured from the whole display.
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
        // Example: a 2400 px tall display at density 3 gives 2400 - 240 = 2160 px for the content,
        // leaving an 80 dp strip above the sheet.
        mBinding.contentLayout.getLayoutParams().height = point.y - DensityUtils.dp2px(80.0F);

        mBinding.btnClose.setOnClickListener(v -> {
            // dismissAllowingStateLoss closes the dialog even if the host's state has already been
            // saved, instead of throwing.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public int getResId() {
        return R.layout.dialog_profile_video_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run in onCreate, before the dialog is built, for the bottom-sheet theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.ProfileVideoBottomSheetTheme);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            userInfo = (UserInfoEntity) bundle.getSerializable("data");
            videoList = (ArrayList<UserInfoEntity.Video>) bundle.getSerializable("bundle_data");

            Serializable source = bundle.getSerializable("source");
            // instanceof also rejects a null value, so liveVideoType is set only by a real
            // LiveVideoType.
            if (source instanceof ServerProtocol.LiveVideoType)
                liveVideoType = (ServerProtocol.LiveVideoType) source;
        }

        // With no list in the arguments, the title and the grid are left untouched.
        if (videoList != null) {
            String str = getString(R.string.profile_video_list_title, videoList.size());

            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

            // Looks for the count in brackets inside the formatted title. With 5 videos this is
            // "(5)", and in a title such as "Videos (5)" it starts at index 7, so characters 7 to
            // 10 get the blue span. Locale.US keeps the digits ASCII. If the title text does not
            // contain that exact string, indexOf gives -1 and the plain title is used.
            String videoNumStr = String.format(Locale.US, "(%d)", videoList.size());
            final int index = str.indexOf(videoNumStr);
            if (index >= 0) {
                SpannableString spannableString = new SpannableString(str);
                // INCLUSIVE_EXCLUSIVE means the color covers exactly the bracketed count, from its
                // first character up to but not including index + length.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3BAFF0")), index, index + videoNumStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.tvTitle.setText(spannableString);
            } else
                mBinding.tvTitle.setText(str);

            // Held as the raw BaseQuickAdapter type so the click listener lambda can be attached
            // through the library's generic setter.
            BaseQuickAdapter adapter = new ProfileVideoListAdapter(R.layout.layout_dialog_profile_video, videoList);
            mBinding.recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
                Intent intent = new Intent(getContext(), CommonContainerActivity.class);
                intent.putExtra("fragment", ProfileVideoListFragment.class.getCanonicalName());
                // The whole list and the tapped index are passed, so the pager opens on that video
                // and can still page to its neighbours. A null liveVideoType reaches the fragment,
                // which then uses MEDIA_CALL_NORMAL.
                intent.putExtra("bundle", ProfileVideoListFragment.getOpenBundle(userInfo, videoList, position, liveVideoType));
                intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
                getActivity().startActivity(intent);
            });
        }
    }

    /**
     * Same item binding as ProfileVideoAdapter, but each cell is built from the dialog's own
     * LayoutDialogProfileVideoBinding layout.
     */
    public static class ProfileVideoListAdapter extends BaseQuickAdapter<UserInfoEntity.Video, ProfileVideoListDialog.ProfileVideoListAdapter.ProfileVideoListHolder> {

        public ProfileVideoListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull ProfileVideoListHolder holder, @org.jetbrains.annotations.Nullable UserInfoEntity.Video item) {
            holder.convert(item);
        }

        public ProfileVideoListAdapter(int layoutResId, @Nullable List<UserInfoEntity.Video> data) {
            super(layoutResId, data);
        }

        @NotNull
        @Override
        public ProfileVideoListHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
            return new ProfileVideoListHolder(LayoutDialogProfileVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public static class ProfileVideoListHolder extends BaseQuickHolder<UserInfoEntity.Video, LayoutDialogProfileVideoBinding> {

            public ProfileVideoListHolder(LayoutDialogProfileVideoBinding binding) {
                super(binding);
            }

            @Override
            public void convert(UserInfoEntity.Video data) {
                super.convert(data);
                // Placeholder while loading and on failure, center-cropped to fill the grid cell.
                ImageLoader.with(binding.ivPreview)
                        .load(data.getPreviewImageUrl())
                        .placeholder(R.drawable.ic_video_placeholder)
                        .error(R.drawable.ic_video_placeholder)
                        .transform(new CenterCrop())
                        .into(binding.ivPreview);
            }
        }
    }
}
