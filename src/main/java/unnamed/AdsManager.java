/*
 * Singleton front end that routes ad requests to four per-format managers for reward,
 * interstitial, native and native banner ads, and passes MoPub impression data on to an app
 * listener. initialize creates the managers and registers the impression listener. Before that, or
 * while AdSdk reports not initialized or exiting, most calls return silently or report false.
 * Cache calls are posted to a main-looper handler with a one-second delay. Show calls wrap the
 * caller's callback, then show a ready ad or else load one. Activity lifecycle callbacks keep a
 * list of live activities, used to log which ad network's activity was started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsManager {

    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static final AdsManager instance = new AdsManager();
    public static AdsManager getInstance(){
        return instance;
    }
    public RewardAdManager rewardAdManager;
    public InterstitialAdManager interstitialAdManager;
    public NativeAdManager nativeAdManager;
    public NativeBannerAdManager nativeBannerAdManager;
    /**
     * Bound to the main looper in the constructor, so every delayed cache request runs its manager
     * call on the main thread.
     */
    public Handler handler;

    /**
     * Read on each impression. While it is null, impressions that carry data are dropped before
     * the duplicate check and are not recorded.
     */
    public ImpressionTrackListener trackImpressionListener;
    public ImpressionListener impressionListener;

    /**
     * Holds activities in creation order, added on create and removed on destroy. The last element
     * is therefore the newest activity still alive, not necessarily the one in front.
     */
    public final List<Activity> activities = new ArrayList<>();

    /**
     * The activity list fills only through these callbacks, so getTopActivityName and the ad
     * source logging depend on this having been called with the Application.
     */
    public void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                String activityName = activity.getClass().getName();
                AdLogger.info("onActivityStarted："+activityName);
                // Stops at the first matching prefix, so setAdName runs at most once per start.
                // setAdName works out the source from the newest created activity, not from this
                // started one.
                for (int i = 0; i<AdNetworkPrefixes.ALL.length; i++) {
                    if(activityName.startsWith(AdNetworkPrefixes.ALL[i])){
                        setAdName();
                        break;
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // List.remove(Object) drops the first equal entry and keeps the order of the rest.
                activities.remove(activity);
            }
        });
    }
    /**
     * Returns an empty string rather than null when no activity is alive, so setAdName can call
     * startsWith without a null check.
     */
    public String getTopActivityName() {
        int size = activities.size();
        if (size == 0) {
            return "";
        }
        return activities.get(size - 1).getClass().getName();
    }

    /**
     * Receives one map per impression, keyed by the snake_case names filled in
     * registerImpressionListener.
     */
    public interface ImpressionTrackListener{
        void onImpression(Map<String,Object> adInfo);
    }



    public AdsManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each ID array is wrapped by Arrays.asList, a fixed-size view, so a null array throws
     * NullPointerException and stops initialization at that point. The impression listener is
     * registered only after all four managers exist.
     */
    public void initialize(Activity activity,
                           String[] rewardAdUnitIds,
                           String[] interstitialAdUnitIds,
                           String[] nativeAdUnitIds,
                           String[] nativeBannerAdUnitIds
    ){
        rewardAdManager = new RewardAdManager(activity, Arrays.asList(rewardAdUnitIds));
        interstitialAdManager = new InterstitialAdManager(activity,Arrays.asList(interstitialAdUnitIds));
        nativeAdManager = new NativeAdManager(activity,Arrays.asList(nativeAdUnitIds));
        nativeBannerAdManager = new NativeBannerAdManager(activity, Arrays.asList(nativeBannerAdUnitIds));
        registerImpressionListener();
    }



    private void registerImpressionListener(){
        impressionListener = new ImpressionListener() {

            // Maps an impression ID to the time it was last reported. With room for only five IDs,
            // an older ID pushed out by five newer ones is no longer deduplicated.
            private LruCache<String,Long> recentImpressions = new LruCache<>(5);

            @Override
            public void onImpression(@NonNull String adUnitId, @Nullable ImpressionData impressionData) {
                // Impressions without data are only logged, never forwarded.
                if(impressionData == null){
                    AdLogger.info("impression data not available for adUnitId= "+adUnitId);
                }
                else {
                    if(trackImpressionListener == null){
                        return;
                    }
                    try{
                        // skip repeated reports of the same impression within 500 ms
                        Long lastImpression = recentImpressions.get(impressionData.getImpressionId());
                        // For example, an ID last reported at 10,000 ms and seen again at 10,300
                        // ms gives 300, which is under 500, so it is dropped. Seen at 10,600 ms it
                        // gives 600 and is reported again.
                        if(lastImpression != null && (System.currentTimeMillis()-lastImpression)<500){
                           return;
                        }

                        // Values are copied as ImpressionData returns them and may be null. These
                        // keys are what ImpressionTrackListener implementations read.
                        Map<String,Object> map = new HashMap<>();
                        map.put("adunit_id",impressionData.getAdUnitId());
                        map.put("adunit_name",impressionData.getAdUnitName());
                        map.put("adunit_format",impressionData.getAdUnitFormat());
                        map.put("id",impressionData.getImpressionId());
                        map.put("currency",impressionData.getCurrency());
                        map.put("publisher_revenue",impressionData.getPublisherRevenue());
                        map.put("adgroup_id",impressionData.getAdGroupId());
                        map.put("adgroup_name",impressionData.getAdGroupName());
                        map.put("adgroup_type",impressionData.getAdGroupType());
                        map.put("adgroup_priority",impressionData.getAdGroupPriority());
                        map.put("precision", impressionData.getPrecision());
                        map.put("network_name",impressionData.getNetworkName());
                        map.put("network_placement_id",impressionData.getNetworkPlacementId());
                        trackImpressionListener.onImpression(map);
                        // The timestamp is stored only after the listener returns. If onImpression
                        // throws, the catch below logs the error and the next report of that ID is
                        // not suppressed.
                        recentImpressions.put(impressionData.getImpressionId(),System.currentTimeMillis());
                    }
                    catch (Exception e){
                        AdLogger.info(e.toString());
                    }
                }
            }
        };
        // The listener is kept in a field so unregisterImpressionListener can remove this exact
        // object from the emitter.
        ImpressionsEmitter.addListener(impressionListener);
    }

    /**
     * Clearing the field makes repeated calls, such as a second release, do nothing.
     */
    private void unregisterImpressionListener(){
        if(impressionListener != null){
            ImpressionsEmitter.removeListener(impressionListener);
            impressionListener = null;
        }
    }

    /**
     * Both conditions come from AdSdk. showRewardAd reaches this check only through
     * hasReadyRewardAd.
     */
    public boolean isAdSdkReady(){
        return AdSdk.isSdkInitialized() && !AdSdk.isExitApp();
    }

    /**
     * Prefixes are tested in a fixed order and the first match wins, so a name that starts with
     * two prefixes takes the earlier one's source.
     */
    public void setAdName(){
        String activityName = getTopActivityName();

        if(activityName.startsWith(AdNetworkPrefixes.ADMOB)){
            setAdSource("ADMOB");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.APPLOVIN)) {
            setAdSource("applovin");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.ADCOLONY)){
            setAdSource("adcolony");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.VUNGLE)){
            setAdSource("vungle");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.IRONSOURCE)){
            setAdSource("IRONSOURCE");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.CHARTBOOST)){
            setAdSource("chartboost");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.FACEBOOK)){
            setAdSource("facebook");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.HYPRMX)){
            setAdSource("hyprmx");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.MOPUB)){
            setAdSource("mopub");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.MINTEGRAL)){
            setAdSource("mintegral");
        }
        else if(activityName.startsWith(AdNetworkPrefixes.FYBER)){
            setAdSource("fyber");
        }
        else {//保证setAdSource 这个函数一定能被调用，如果没有监听到具体平台，那么平台名称传NONE
            setAdSource("NONE");
        }
    }


    /**
     * Only logs the source; nothing is stored.
     */
    public void setAdSource(String source){//记录广告平台
        AdLogger.info("当前广告平台是："+source);
    }


    /**
     * Can be set before or after initialize, since the impression listener reads the field on each
     * event.
     */
    public void setTrackImpressionListener(ImpressionTrackListener listener){
        this.trackImpressionListener = listener;
    }

    /**
     * Readiness and the manager are checked at posting time. The manager call then runs one second
     * later with a null callback, so the caller learns nothing about the outcome.
     */
    public void cacheInterstitialAd(String adUnitId){
        if(!isAdSdkReady()){
            return;
        }
        if(interstitialAdManager == null){
            return;
        }
        AdLogger.info("AdsManager："+"cacheInterstitialAd");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAdManager.cacheAds(adUnitId,null);
            }
        }, 1000);

    }

    /**
     * Same one-second deferred pattern as cacheInterstitialAd, without the log line.
     */
    public void cacheNativeAd(String adUnitId){
        if(!isAdSdkReady()){
            return;
        }
        if(nativeAdManager == null){
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeAdManager.cacheAds(adUnitId,null);
            }
        }, 1000);
    }

    /**
     * Here the manager null check runs inside the runnable, so a manager created by initialize
     * during the one-second delay is still used.
     */
    public void cacheRewardAd(String adUnitId){
        if(!isAdSdkReady()){
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(rewardAdManager != null){
                    rewardAdManager.cacheAds(adUnitId,null);
                }
            }
        },1000);
    }

    /**
     * Same as the overload above, but passes the caller's callback to the manager instead of null.
     */
    public void cacheRewardAd(String adUnitId,AdCallback callback){
        if(!isAdSdkReady()){
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(rewardAdManager != null){
                    rewardAdManager.cacheAds(adUnitId,callback);
                }
            }
        },1000);
    }

    /**
     * refreshTime is passed through unchanged to the banner manager when the delayed call runs.
     */
    public void cacheNativeBannerAd(String adUnitId,int refreshTime){
        if(!isAdSdkReady()){
            return;
        }
        if(nativeBannerAdManager == null){
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeBannerAdManager.cacheAds(adUnitId,refreshTime,null);
            }
        },1000);
    }

    /**
     * The wrapper forwards every event to callback, so callback must not be null, and onFailed
     * always passes false whatever the manager reports. A ready ad is shown at once; otherwise the
     * wrapper goes to a load, and whether the loaded ad is then shown is up to the manager.
     */
    public void showInterstitialAd(String adUnitId, AdCallback callback){
        if(!isAdSdkReady()){
            return;
        }
        if(interstitialAdManager == null){
            return;
        }
        AdLogger.info("AdsManager："+"showCommonInterstitialAd");
        AdCallback forwardingCallback = new AdCallback() {
            @Override
            public void onLoaded() {
                AdLogger.info("AdsManager："+"onLoaded");
                callback.onLoaded();
            }

            @Override
            public void onFailed(boolean isPreload) {
                callback.onFailed(false);
            }

            @Override
            public void onError() {
                callback.onError();
            }

            @Override
            public void onShow() {
                callback.onShow();
            }

            @Override
            public void onClosed() {
                AdLogger.info("AdsManager："+"onClosed");
                callback.onClosed();
            }
            @Override
            public void onClick() {
                callback.onClick();
            }
        };
        // hasInterstitialAd repeats the readiness and null checks already passed above, so here it
        // only tells a ready ad from none.
        if(hasInterstitialAd(adUnitId)){
            interstitialAdManager.showAd(adUnitId,forwardingCallback);
        }
        else {
            loadAllInterstitialAd(adUnitId, forwardingCallback);
        }
    }

    /**
     * Same wrapping as showInterstitialAd; viewGroup is handed to the manager on both the show
     * path and the load path.
     */
    public void showNativeAd(String adUnitId, ViewGroup viewGroup, AdCallback callback){
        if(!isAdSdkReady()){
            return;
        }
        if(nativeAdManager == null){
            return;
        }
        AdCallback forwardingCallback = new AdCallback() {
            @Override
            public void onLoaded() {
                AdLogger.info("AdsManager："+"onLoaded");
                callback.onLoaded();
            }
            @Override
            public void onFailed(boolean isPreload) {
                callback.onFailed(false);
            }
            @Override
            public void onError() {
                callback.onError();
            }
            @Override
            public void onShow() {
                callback.onShow();
            }

            @Override
            public void onClosed() {
                AdLogger.info("AdsManager："+"onClosed");
                callback.onClosed();
            }
            @Override
            public void onClick() {
                callback.onClick();
            }
        };
        if(hasNativeAd(adUnitId)){
            nativeAdManager.showAd(adUnitId, viewGroup, forwardingCallback);
        }
        else {
            loadNativeAd(adUnitId, viewGroup, forwardingCallback);
        }
    }

    /**
     * Like showNativeAd, except that refreshTime is used only on the load path, when no banner is
     * ready.
     */
    public void showNativeBannerAd(String adUnitId,int refreshTime, ViewGroup viewGroup, AdCallback callback){
        if(!isAdSdkReady()){
            return;
        }
        if(nativeBannerAdManager == null){
            return;
        }
        AdCallback forwardingCallback = new AdCallback() {
            @Override
            public void onLoaded() {
                AdLogger.info("AdsManager："+"onLoaded");
                callback.onLoaded();
            }
            @Override
            public void onFailed(boolean isPreload) {
                callback.onFailed(false);
            }
            @Override
            public void onError() {
                callback.onError();
            }
            @Override
            public void onShow() {
                callback.onShow();
            }

            @Override
            public void onClosed() {
                AdLogger.info("AdsManager："+"onClosed");
                callback.onClosed();
            }
            @Override
            public void onClick() {
                callback.onClick();
            }
        };
        if(hasNativeBannerAd(adUnitId)){
            nativeBannerAdManager.showAd(adUnitId, viewGroup, forwardingCallback);
        }
        else {
            loadNativeBannerAd(adUnitId,refreshTime, viewGroup, forwardingCallback);
        }
    }

    /**
     * When ispreload is true, each close also calls cacheRewardAd, which rechecks readiness and
     * caches a replacement one second later.
     */
    public void showRewardAd(String adUnitId, AdCallback callback,boolean ispreload){
        AdCallback forwardingCallback = new AdCallback() {
            @Override
            public void onLoaded() {
                AdLogger.info("AdsManager："+"onLoaded");
                callback.onLoaded();
            }
            @Override
            public void onFailed(boolean isPreload) {
                callback.onFailed(false);
            }
            @Override
            public void onError() {
                callback.onError();
            }
            @Override
            public void onShow() {
                callback.onShow();
            }

            @Override
            public void onClosed() {
                AdLogger.info("AdsManager："+"onClosed");
                callback.onClosed();
                if(ispreload){
                    cacheRewardAd(adUnitId);
                }

            }
            @Override
            public void onClick() {
                callback.onClick();
            }
        };
        if(hasReadyRewardAd(adUnitId)){
            rewardAdManager.showAd(adUnitId,forwardingCallback);
        }
        else {
            rewardAdManager.loadAd(adUnitId,forwardingCallback);
        }

    }


    /**
     * Logs before the readiness check, so the log line appears even when the call then returns
     * silently.
     */
    public void loadAllInterstitialAd(String adUnitId,AdCallback callback){
        AdLogger.info("AdsManager："+"loadAllInterstitialAd");
        if(!isAdSdkReady()){
            return;
        }
        if(interstitialAdManager == null){
            return;
        }
        interstitialAdManager.loadAd(adUnitId,callback);
    }

    public void loadNativeAd(String adUnitId,ViewGroup viewGroup,AdCallback callback){
        if(!isAdSdkReady()){
            return;
        }
        if(nativeAdManager == null){
            return;
        }
        nativeAdManager.loadAd(adUnitId, viewGroup, callback);
    }

    public void loadNativeBannerAd(String adUnitId,int refreshTime,ViewGroup viewGroup, AdCallback callback){
        if(!isAdSdkReady()){
            return;
        }
        if(nativeBannerAdManager == null){
            return;
        }
        nativeBannerAdManager.loadAd(adUnitId, refreshTime,viewGroup, callback);
    }

    /**
     * Unlike the cache variants, the load runs at once rather than after a delay.
     */
    public void loadRewardAd(String adUnitId,AdCallback callback){
        if(!isAdSdkReady()){
            return;
        }
        if(rewardAdManager != null){
            rewardAdManager.loadAd(adUnitId,callback);
        }
    }


    /**
     * Returns false both when no ad is cached and when the SDK is not ready or initialize has not
     * run, so callers cannot tell these cases apart.
     */
    public boolean hasInterstitialAd(String adUnitId){
        if(!isAdSdkReady()){
            return false;
        }
        if(interstitialAdManager == null){
            return false;
        }
        return interstitialAdManager.hasAd(adUnitId);
    }

    public boolean hasNativeAd(String adUnitId){
        if(!isAdSdkReady()){
            return false;
        }
        if(nativeAdManager == null){
            return false;
        }
        return nativeAdManager.hasAd(adUnitId);
    }

    public boolean hasNativeBannerAd(String adUnitId){
        if(!isAdSdkReady()){
            return false;
        }
        if(nativeBannerAdManager == null){
            return false;
        }
        return nativeBannerAdManager.hasAd(adUnitId);
    }

    public boolean hasReadyRewardAd(String adUnitId){
        if(!isAdSdkReady()){
            return false;
        }
        if(rewardAdManager == null){
            return false;
        }
        return rewardAdManager.hasAd(adUnitId);
    }

    /**
     * Runs without the readiness check, so a banner's cache can be dropped even after AdSdk
     * reports exit.
     */
    public void removeNativeBannerAdCache(String adUnitId){
        if(nativeBannerAdManager != null){
            nativeBannerAdManager.destroyAd(adUnitId);
        }
    }

    /**
     * Calls release on the reward and interstitial managers only, then unregisters the impression
     * listener.
     */
    public void  release(){
        if(rewardAdManager != null){
            rewardAdManager.release();
        }
        if(interstitialAdManager != null){
            interstitialAdManager.release();
        }

        unregisterImpressionListener();
    }



}
