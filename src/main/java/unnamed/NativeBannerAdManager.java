/*
 * Keeps one NativeBannerAd per ad unit and uses the main looper's handler for refreshes. loadAd
 * re-arms itself through a delayed post, and the unit's map entry serves as the stop signal for
 * that chain.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native banner ads by ad unit. A banner loaded into its container is replaced by a new one
 * every refreshTime seconds (none when refreshTime is 0) until the unit's ad is destroyed.
 */
public class NativeBannerAdManager {

    private final Activity activity;
    private final Map<String, NativeBannerAd> ads = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeBannerAdManager(Activity activity, List<String> adUnitIds) {
        this.activity = activity;
    }

    public void cacheAds(String adUnitId, int refreshTime, AdCallback callback) {
        NativeBannerAd ad = new NativeBannerAd(activity, adUnitId, 0);
        ads.put(adUnitId, ad);
        ad.cacheAd(callback);
    }

    public void loadAd(String adUnitId, int refreshTime, ViewGroup container, AdCallback callback) {
        NativeBannerAd ad = new NativeBannerAd(activity, adUnitId, 0, true, container);
        ads.put(adUnitId, ad);
        ad.loadAd(callback);
        if (refreshTime > 0) {
            handler.postDelayed(() -> {
                // The identity check ends the chain once destroyAd has removed the ad or another
                // loadAd has replaced it, so a unit never runs two refresh loops.
                if (ads.get(adUnitId) == ad) {
                    loadAd(adUnitId, refreshTime, container, callback);
                }
            }, refreshTime * 1000L);
        }
    }

    public boolean hasAd(String adUnitId) {
        NativeBannerAd ad = ads.get(adUnitId);
        return ad != null && ad.hasAd();
    }

    /**
     * Needs an earlier cacheAds or loadAd for the unit.
     */
    public void showAd(String adUnitId, ViewGroup container, AdCallback callback) {
        ads.get(adUnitId).showAd(callback, container);
    }

    public void destroyAd(String adUnitId) {
        // Removing the entry before destroying the ad is what makes the pending refresh post see a
        // different entry and stop.
        NativeBannerAd ad = ads.remove(adUnitId);
        if (ad != null) {
            ad.destroyAd();
        }
    }
}
