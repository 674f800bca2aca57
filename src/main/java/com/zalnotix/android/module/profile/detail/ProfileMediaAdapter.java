/*
 * Shows a profile's media entries as banner pages, drawing each entry as either an image page or a
 * video page. getItemViewType reads the entry's item type, and onCreateHolder picks a holder from
 * it. onBindView hands the entry to that holder's convert. Attach and detach events are passed on
 * to the holder. The video holder uses them to put a still of the current frame over its player
 * while it is off screen, and to remove that still when it comes back.
 */
package com.zalnotix.android.module.profile.detail;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zalnotix.android.R;
import com.zalnotix.android.databinding.ItemProfileImageBinding;
import com.zalnotix.android.databinding.ItemProfileVideoBinding;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.ImageLoader;

public class ProfileMediaAdapter extends BannerAdapter<ProfileUIEntity, BaseQuickHolder> {

    public ProfileMediaAdapter(List<ProfileUIEntity> datas) {
        super(datas);
    }

    public List<ProfileUIEntity> getData() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        // The banner's adapter position goes through getRealPosition before the list lookup, so
        // the type is read from the entry that will actually be bound at that position.
        return getData(getRealPosition(position)).getItemType();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindView(BaseQuickHolder holder, ProfileUIEntity data, int position, int size) {
        holder.convert(data);
    }

    @Override
    public BaseQuickHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the image layout; any other value, for example 1 or 2, falls through to
        // the video holder.
        if (viewType == 0) {
            return new ProfileMediaImageHolder(ItemProfileImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ProfileMediaVideoHolder(ItemProfileVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseQuickHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Passing the event on lets the video holder hide its cover again once the page is back on
        // screen.
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseQuickHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull BaseQuickHolder holder) {
        super.onViewRecycled(holder);
    }

    public static class ProfileMediaVideoHolder extends BaseQuickHolder<ProfileUIEntity.Video, ItemProfileVideoBinding> {

        public ProfileMediaVideoHolder(ItemProfileVideoBinding binding) {
            super(binding);
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            // With the cover gone, the player's live surface is what shows when the page returns.
            binding.ivCover.setVisibility(View.GONE);
        }

        @Override
        public void onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow();

            // The texture view is looked up by id inside the player view; if the player has not
            // created it, the result is null and the cover is left as it was.
            TextureView textureView = binding.videoView.findViewById(R.id.texture_view);
            if (textureView != null) {
                //用当前画面作为封面显示
                binding.ivCover.setImageBitmap(textureView.getBitmap());
                binding.ivCover.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void convert(ProfileUIEntity.Video data) {
            super.convert(data);
            // Hiding the cover on each bind keeps a frame saved from an earlier page from showing
            // over this entry.
            binding.ivCover.setVisibility(View.GONE);
        }
    }

    public static class ProfileMediaImageHolder extends BaseQuickHolder<ProfileUIEntity, ItemProfileImageBinding> {

        public ProfileMediaImageHolder(ItemProfileImageBinding binding) {
            super(binding);
        }

        @Override
        public void convert(ProfileUIEntity data) {
            super.convert(data);
            // Loads the entry's URL center-cropped into the image view, with the photo-error
            // drawable shown if loading fails.
            ImageLoader.with(binding.ivImage)
                    .load(data.getUrl())
                    .transform(new CenterCrop())
                    .error(R.drawable.ic_photo_error)
                    .into(binding.ivImage);

            binding.ivImage.setVisibility(View.VISIBLE);
        }
    }
}
