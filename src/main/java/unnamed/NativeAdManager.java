package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native ads by ad unit: a cached one waits for showAd, a loaded one shows in its container as
 * soon as it arrives.
 */
public class NativeAdManager {

    private final Activity activity;
    /**
     * One ad per unit; a new cache or load replaces the unit's entry.
     */
    private final Map<String, MopubNativeAd> ads = new HashMap<>();

    public NativeAdManager(Activity activity, List<String> adUnitIds) {
        this.activity = activity;
    }

    public void cacheAds(String adUnitId, AdCallback callback) {
        MopubNativeAd ad = new MopubNativeAd(activity, adUnitId);
        // Stored before loading so that hasAd and showAd find it while it loads.
        ads.put(adUnitId, ad);
        ad.cacheAd(callback);
    }

    public void loadAd(String adUnitId, ViewGroup container, AdCallback callback) {
        MopubNativeAd ad = new MopubNativeAd(activity, adUnitId, true, container);
        ads.put(adUnitId, ad);
        ad.loadAd(callback);
    }

    public boolean hasAd(String adUnitId) {
        MopubNativeAd ad = ads.get(adUnitId);
        return ad != null && ad.hasAd();
    }

    public void showAd(String adUnitId, ViewGroup container, AdCallback callback) {
        // The unit must have been cached or loaded first.
        ads.get(adUnitId).showAd(callback, container);
    }
}
