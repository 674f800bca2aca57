/*
 * Wraps MoPub rewarded ads. One listener, set in the constructor, routes each SDK event by ad unit
 * to the AdCallback last stored for that unit. A set marks the units that should show right after
 * they load. cacheAds only loads, loadAd loads and then shows, showAd shows what is already
 * loaded, and release detaches the listener and empties both collections.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rewarded ads by ad unit; each unit's events go to the callback of its latest call, and a unit
 * loaded through loadAd shows as soon as it has loaded.
 */
public class RewardAdManager {

    /**
     * Holds the latest callback for each ad unit. cacheAds, loadAd and showAd each replace the
     * previous one, so an older caller stops hearing that unit.
     */
    private final Map<String, AdCallback> callbacks = new HashMap<>();
    /**
     * Units loaded through loadAd that should be shown once their load succeeds.
     */
    private final Set<String> showOnLoad = new HashSet<>();

    public RewardAdManager(Activity activity, List<String> adUnitIds) {
        // The listener is set through a static call, so it serves every ad unit rather than only
        // those in adUnitIds.
        MoPubRewardedAds.setRewardedAdListener(new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(@NonNull String adUnitId) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onLoaded();
                }
                // onLoaded runs before the show. Only units queued by loadAd are shown; a cacheAds
                // load stays cached for a later showAd.
                if (showOnLoad.remove(adUnitId)) {
                    MoPubRewardedAds.showRewardedAd(adUnitId);
                }
            }

            @Override
            public void onRewardedAdLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    // The flag is true when the unit was not waiting to show, as after cacheAds. A
                    // failed loadAd passes false and also clears its pending show.
                    callback.onFailed(!showOnLoad.remove(adUnitId));
                }
            }

            @Override
            public void onRewardedAdStarted(@NonNull String adUnitId) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onRewardedAdShowError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onRewardedAdClicked(@NonNull String adUnitId) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onRewardedAdClosed(@NonNull String adUnitId) {
                AdCallback callback = callbacks.get(adUnitId);
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onRewardedAdCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
            }
        });
    }

    public void cacheAds(String adUnitId, AdCallback callback) {
        callbacks.put(adUnitId, callback);
        MoPubRewardedAds.loadRewardedAd(adUnitId);
    }

    public void loadAd(String adUnitId, AdCallback callback) {
        callbacks.put(adUnitId, callback);
        showOnLoad.add(adUnitId);
        MoPubRewardedAds.loadRewardedAd(adUnitId);
    }

    public boolean hasAd(String adUnitId) {
        return MoPubRewardedAds.hasRewardedAd(adUnitId);
    }

    public void showAd(String adUnitId, AdCallback callback) {
        callbacks.put(adUnitId, callback);
        MoPubRewardedAds.showRewardedAd(adUnitId);
    }

    /**
     * After this no event reaches any callback, and a loadAd still in progress will not show.
     */
    public void release() {
        MoPubRewardedAds.setRewardedAdListener(null);
        callbacks.clear();
        showOnLoad.clear();
    }
}
