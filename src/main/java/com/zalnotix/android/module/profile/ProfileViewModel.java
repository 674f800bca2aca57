/*
 * Exposes the repository's user asset, user info, VIP status and app config streams to the profile
 * screen. It also turns VIP start and expiry times into a progress fraction and a short
 * remaining-time label. Each getter falls back to a new empty MutableLiveData when the repository
 * handed back null, so callers get a non-null LiveData.
 */
package com.zalnotix.android.module.profile;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalnotix.android.R;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.AppConfigResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.http.response.VipStatusResponse;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;
import unnamed.ServerTimeManager;

public class ProfileViewModel extends CommonViewModel<DataRepository> {
    public LiveData<Integer> userAsset;
    public LiveData<UserInfoEntity> userInfo;
    public LiveData<VipStatusResponse> vipLiveData;
    public LiveData<AppConfigResponse> appConfigLiveData;

    public ProfileViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userAsset = mModel.getLiveUserAsset();
        userInfo = mModel.getLiveUserInfo();
        vipLiveData = mModel.getVipLiveResult();
        appConfigLiveData = mModel.getLiveAppConfig();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().sendNoMsg("token_get_user_info");
    }

    @NonNull
    public LiveData<Integer> getUserAsset() {
        if (userAsset == null) {
            userAsset = new MutableLiveData<>();
        }
        return userAsset;
    }

    @NonNull
    public LiveData<AppConfigResponse> getAppConfigLiveData() {
        if (appConfigLiveData == null) {
            appConfigLiveData = new MutableLiveData<>();
        }
        return appConfigLiveData;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
        }
        return userInfo;
    }

    public boolean isShowRate() {
        return mModel.isShowRate();
    }

    /**
     * Requires a VIP value already published, since getValue is dereferenced. Returns the share of
     * the VIP period still left in server time: start 1000, expiry 11000 and now 3500 give 1 -
     * 2500/10000 = 0.75. Non-positive times, an empty period, or a now not after the start return
     * 0.
     */
    public float getVipExpireProgress() {
        long s = getVipLiveData().getValue().getStartTime();
        long e = getVipLiveData().getValue().getExpireTime();
        long now = ServerTimeManager.get().getRealTime();
        if (s <= 0 || e <= 0 || e - s <= 0 || now - s <= 0) return 0;
        long w = now - s;
        long z = e - s;
        return 1 - (w / (z * 1.0f));
    }

    /**
     * Reads the expiry from getVipResult rather than the LiveData and turns the remaining
     * milliseconds into seconds; no remaining time gives an empty string.
     */
    public String getVipExpireTime(Context context) {
        long now = ServerTimeManager.get().getRealTime();
        long end = (mModel.getVipResult().getExpireTime() - now) / 1000;
        if (end <= 0) return "";
        // Picks the largest unit strictly exceeded and truncates: 90000 s gives 1 day, exactly
        // 86400 s falls to the hours branch as 24, and 7200 s gives 2 hours.
        if (end > 24 * 60 * 60) {
            return String.format(context.getResources().getString(R.string.string_expire_at_days), String.valueOf((int) (end / (24 * 60 * 60))));
        } else if (end > 60 * 60) {
            return String.format(context.getResources().getString(R.string.string_expire_at_hours), String.valueOf((int) (end / (60 * 60))));
        } else if (end > 60) {
            return String.format(context.getResources().getString(R.string.string_expire_at_minutes), String.valueOf((int) (end / (60))));
        }
        return String.format(context.getResources().getString(R.string.string_expire_at_second), String.valueOf((int) (end)));
    }

}
