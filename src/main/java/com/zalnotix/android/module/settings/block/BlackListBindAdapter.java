/*
 * Binds one blocked user per row: a circular avatar with a default image used while loading and on
 * failure, the age with a gender icon, the country name and flag, and the name. Each row also has
 * an unblock button whose click goes to the item-child listener.
 */
package com.zalnotix.android.module.settings.block;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.BaseUserInfoEntity;
import com.zalnotix.android.databinding.ItemBlackUserBinding;

import unnamed.CircleTransform;
import unnamed.CountryUtils;
import unnamed.ImageLoader;
import unnamed.AgeUtils;

public class BlackListBindAdapter extends BaseBindAdapter<BaseUserInfoEntity, ItemBlackUserBinding> {
    public BlackListBindAdapter(Context context, ObservableArrayList<BaseUserInfoEntity> observableList) {
        super(context, observableList);
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.item_black_user;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemBlackUserBinding binding, final BaseUserInfoEntity data, int pos) {
        binding.setBlockUserEntity(data);
        Context context = binding.getRoot().getContext();
        ImageLoader.with(binding.ivAvatar)
                .load(data.getAvatar())
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .transform(new CircleTransform())
                .into(binding.ivAvatar);
        String country = data.getCountry();
        binding.tvAge.setText(AgeUtils.getAge(data.getBirthday()));
        // A gender value of 1 shows the male icon; any other value shows the female one.
        binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getGender() == 1 ? R.drawable.ic_gender_male_small : R.drawable.ic_gender_female_small, 0, 0, 0);
        // The same country value feeds both the country name and the flag image.
        binding.tvCountry.setText(CountryUtils.getCountryNameSafety(context, country));
        binding.ivFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
        binding.tvName.setText(data.getName());

        // The listener receives the data and position captured at bind time; if no listener is
        // set, the click does nothing.
        binding.ivUnblock.setOnClickListener(v -> {
            if (mItemChildClickListener != null) {
                mItemChildClickListener.onItemChildClick(v, data, pos);
            }
        });
    }

}
