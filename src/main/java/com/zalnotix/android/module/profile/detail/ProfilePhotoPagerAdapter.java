/*
 * Builds ViewPager pages of profile photos and reports taps to an optional listener.
 * instantiateItem inflates a new holder for each page, binds the entry and adds the root view to
 * the container. It returns that root view as the page key, so isViewFromObject compares by
 * identity and destroyItem removes the same view. No views are recycled, so every page creation
 * inflates a layout again.
 */
package com.zalnotix.android.module.profile.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zalnotix.android.R;
import com.zalnotix.android.databinding.ItemProfileImageBinding;
import com.zalnotix.android.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import unnamed.ImageLoader;

public class ProfilePhotoPagerAdapter extends PagerAdapter {
    /**
     * The list is stored as passed, not copied. getCount reads its size live, so a change to it
     * has to be followed by notifyDataSetChanged for the pager to see it.
     */
    public List<ProfileUIEntity> datas;

    public OnItemClickListener onItemClickListener;

    public boolean pageStarted;

    public ProfilePhotoPagerAdapter(List<ProfileUIEntity> datas) {
        this.datas = datas;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the root view that instantiateItem returned, so removing it undoes
        // that call's addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public List<ProfileUIEntity> getData() {
        return datas;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoHolder holder = new PhotoHolder(ItemProfileImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        // The entry is bound before the view is added, so the image load has already started when
        // the page first lays out.
        holder.convert(datas.get(position));
        container.addView(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after the page exists
                // still gets the tap; while it is null, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, datas.get(position), position);
                }
            }
        });
        // The root view itself is the key object the pager passes back to isViewFromObject and
        // destroyItem.
        return holder.itemView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, which matches because instantiateItem returns the page's own root view.
        return view == object;
    }

    public static class PhotoHolder extends BaseQuickHolder<ProfileUIEntity, ItemProfileImageBinding> {

        public PhotoHolder(ItemProfileImageBinding binding) {
            super(binding);
        }

        @Override
        public void convert(ProfileUIEntity data) {
            super.convert(data);
            ImageLoader.with(binding.ivImage)
                    .load(data.getUrl())
                    .transform(new CenterCrop())
                    .error(R.drawable.ic_photo_error)
                    .into(binding.ivImage);

            binding.ivImage.setVisibility(View.VISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ProfileUIEntity model, int position);
    }
}
