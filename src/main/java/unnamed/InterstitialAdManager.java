/*
 * Keeps one MoPub interstitial per ad unit, plus the callback to notify for it. load replaces any
 * earlier interstitial of the unit, and its listener looks the callback up at each event, so a
 * later showAd can redirect a loaded ad's events to a new callback. release destroys all ads and
 * drops all callbacks.
 */
package unnamed;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interstitial ads by ad unit; each unit's events go to the callback of its latest call.
 */
public class InterstitialAdManager {

    private final Activity activity;
    private final Map<String, MoPubInterstitial> ads = new HashMap<>();
    private final Map<String, AdCallback> callbacks = new HashMap<>();

    public InterstitialAdManager(Activity activity, List<String> adUnitIds) {
        this.activity = activity;
    }

    public void cacheAds(String adUnitId, AdCallback callback) {
        load(adUnitId, callback, false);
    }

    public void loadAd(String adUnitId, AdCallback callback) {
        load(adUnitId, callback, true);
    }

    private void load(String adUnitId, AdCallback callback, boolean show) {
        // Destroying the unit's previous interstitial before making a new one keeps a single live
        // ad per unit.
        MoPubInterstitial old = ads.remove(adUnitId);
        if (old != null) {
            old.destroy();
        }
        callbacks.put(adUnitId, callback);
        MoPubInterstitial interstitial = new MoPubInterstitial(activity, adUnitId);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial ad) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onLoaded();
                }
                // Only loadAd shows the ad on load; cacheAds keeps it until showAd.
                if (show) {
                    ad.show();
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial ad, MoPubErrorCode errorCode) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    // The flag is true for a cacheAds load and false for a loadAd one.
                    callback.onFailed(!show);
                }
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial ad) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial ad) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial ad) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onClosed();
                }
            }
        });
        ads.put(adUnitId, interstitial);
        interstitial.load();
    }

    public boolean hasAd(String adUnitId) {
        MoPubInterstitial interstitial = ads.get(adUnitId);
        // True only once the unit's interstitial exists and reports it is ready to show.
        return interstitial != null && interstitial.isReady();
    }

    /**
     * Needs an earlier cacheAds or loadAd for the unit; the new callback receives that ad's later
     * events.
     */
    public void showAd(String adUnitId, AdCallback callback) {
        callbacks.put(adUnitId, callback);
        ads.get(adUnitId).show();
    }

    public void release() {
        for (MoPubInterstitial interstitial : ads.values()) {
            interstitial.destroy();
        }
        ads.clear();
        // Listener events that arrive after this find no callback and are skipped.
        callbacks.clear();
    }
}
