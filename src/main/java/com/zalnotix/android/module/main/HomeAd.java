package com.zalnotix.android.module.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalnotix.android.app.VideoChatApp;

import unnamed.AdCallback;
import unnamed.AdsManager;

/**
 * The home screen's native-banner ad, of the ad unit the setting "ad.banner.unit" names (none
 * without it). The ad shows in its container; no fill leaves the container empty.
 */
public class HomeAd implements AdCallback {

    public static void show(Activity activity, ViewGroup container) {
        String adUnitId = System.getProperty(VideoChatApp.AD_BANNER_UNIT);
        if (adUnitId == null) {
            return;
        }
        AdsManager ads = AdsManager.getInstance();
        ads.initialize(activity, new String[0], new String[0], new String[0], new String[]{adUnitId});
        ads.showNativeBannerAd(adUnitId, 0, container, new HomeAd());
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onFailed(boolean isPreload) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onClick() {
    }
}
