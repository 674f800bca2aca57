/*
 * Grid or list adapter that shows a preview thumbnail for each of a user's videos.
 * onCreateDefViewHolder builds every row from LayoutProfileVideoBinding rather than from the
 * layout id given to the constructor. convert hands each item to the holder, which loads the
 * preview image into the row.
 */
package com.zalnotix.android.module.profile.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.databinding.LayoutProfileVideoBinding;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ImageLoader;

public class ProfileVideoAdapter extends BaseQuickAdapter<UserInfoEntity.Video, ProfileVideoAdapter.ProfileVideoAdapterHolder> {

    public ProfileVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull ProfileVideoAdapter.ProfileVideoAdapterHolder holder, @Nullable UserInfoEntity.Video item) {
        // All drawing is done in the holder, so the adapter only routes each bound item to it.
        holder.convert(item);
    }

    public ProfileVideoAdapter(int layoutResId, @Nullable List<UserInfoEntity.Video> data) {
        super(layoutResId, data);
    }

    @NotNull
    @Override
    public ProfileVideoAdapter.ProfileVideoAdapterHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ProfileVideoAdapter.ProfileVideoAdapterHolder(LayoutProfileVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class ProfileVideoAdapterHolder extends BaseQuickHolder<UserInfoEntity.Video, LayoutProfileVideoBinding> {

        public ProfileVideoAdapterHolder(LayoutProfileVideoBinding binding) {
            super(binding);
        }

        @Override
        public void convert(UserInfoEntity.Video data) {
            super.convert(data);
            // The same video placeholder shows while the preview loads and stays if loading fails;
            // the loaded image is center-cropped to fill the view.
            ImageLoader.with(binding.ivPreview)
                    .load(data.getPreviewImageUrl())
                    .placeholder(R.drawable.ic_video_placeholder)
                    .error(R.drawable.ic_video_placeholder)
                    .transform(new CenterCrop())
                    .into(binding.ivPreview);
        }
    }
}
