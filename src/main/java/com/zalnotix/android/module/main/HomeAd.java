package com.zalnotix.android.module.main;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zalnotix.android.app.VideoChatApp;

import unnamed.AdCallback;
import unnamed.AdSdk;
import unnamed.AdsManager;

/**
 * The home screen's native-banner ad, of the ad unit the setting "ad.banner.unit" names (none
 * without it). The ad shows in its container; no fill leaves the container empty. When the home
 * screen ends, its ad is destroyed and the ads are released.
 */
public class HomeAd implements AdCallback, DefaultLifecycleObserver {

    private final String adUnitId;

    private HomeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void show(AppCompatActivity activity, ViewGroup container) {
        // The unit comes from the system property named by AD_BANNER_UNIT. Without it, no ad is
        // set up and no observer is added.
        String adUnitId = System.getProperty(VideoChatApp.AD_BANNER_UNIT);
        if (adUnitId == null) {
            return;
        }
        HomeAd ad = new HomeAd(adUnitId);
        // Only the native-banner list gets the unit; the other three lists are empty.
        AdsManager.getInstance().initialize(activity, new String[0], new String[0], new String[0], new String[]{adUnitId});
        // Observing the screen's lifecycle lets onDestroy drop the ad when the screen ends.
        activity.getLifecycle().addObserver(ad);
        ad.showWhenReady(activity, container);
    }

    /**
     * The ad SDK starts with the app and may not be ready yet; the ad waits for it while the screen lasts.
     */
    private void showWhenReady(Activity activity, ViewGroup container) {
        // Stops polling once the screen is destroyed, so a pending retry does nothing.
        if (activity.isDestroyed()) {
            return;
        }
        if (AdSdk.isSdkInitialized()) {
            AdsManager.getInstance().showNativeBannerAd(adUnitId, 0, container, this);
        } else {
            // Checks again every 100 ms until the SDK is ready, with no limit on attempts.
            container.postDelayed(() -> showWhenReady(activity, container), 100);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        AdsManager.getInstance().removeNativeBannerAdCache(adUnitId);
        // The unit's cached ad is removed before the manager is released.
        AdsManager.getInstance().release();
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
