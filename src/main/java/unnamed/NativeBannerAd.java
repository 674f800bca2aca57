/*
 * Wraps a MoPub native ad request as a banner that fills a caller-supplied container. loadAd or
 * cacheAd builds a new MoPubNative, registers one renderer per ad network with layouts chosen by
 * layoutType, and sends the request. The network listener stores the returned NativeAd and moves
 * loadState from LOADING to SUCCESS or FAIL, showing the ad at once when auto-show is on. showAd
 * renders the stored ad into container, sizes its media views, attaches the event listener for
 * impression and click callbacks, and resets loadState to IDLE. The callback, nativeAd,
 * mopubNative and container are shared by these paths, and destroyAd clears them.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.ads.R;
import com.common.ads.constant.AdUnitFormat;
import com.common.ads.core.LoadState;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import java.util.HashMap;
import java.util.Map;

public class NativeBannerAd extends BaseBannerAd {

    /**
     * Used as the context for requests and rendering; destroyAd sets it to null.
     */
    public Activity activity;

    /**
     * Set only by onNativeLoad, and holds the ad between load and show.
     */
    public NativeAd nativeAd;

    /**
     * Value 1 selects the new layout set for every renderer; any other value selects the default
     * set.
     */
    public int layoutType;

    /**
     * Stays null with the three-argument constructor, and showAd does nothing until a container is
     * given, for example through showAd(callback, container).
     */
    public ViewGroup container;

    
    /**
     * Replaced on every load request and cleared by destroyAd.
     */
    public MoPubNative mopubNative;
    
    public NativeBannerAd(Activity activity, String adUnitId, int layoutType) {
        super(adUnitId);
        // Starts IDLE, so hasAd is false and a stray onNativeLoad is ignored until a request sets
        // LOADING.
        loadState = LoadState.IDLE;
        this.activity = activity;
        this.layoutType = layoutType;
    }
    
    public NativeBannerAd(Activity activity, String adUnitId, int layoutType, boolean autoShow,
            ViewGroup container) {
        super(adUnitId, autoShow);
        loadState = LoadState.IDLE;
        this.activity = activity;
        this.container = container;
        this.layoutType = layoutType;
    }
    
    public MoPubNative.MoPubNativeNetworkListener networkListener = new MoPubNative.MoPubNativeNetworkListener() {
        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            AdLogger.i("MopubNativeBannerAd onNativeFail " + errorCode);
            // The callback is told of the failure before destroyAd clears it, and the failure then
            // tears down the whole object.
            nativeAd = null;
            loadState = LoadState.FAIL;
            if (callback != null) {
                callback.onFailed(false);
            }
            destroyAd();
        }
        
        @Override
        public void onNativeLoad(NativeAd ad) {
            AdLogger.i("MopubNativeBannerAd onNativeLoad");
            // A load that arrives when no request is pending is dropped without storing the ad,
            // for example after showAd has reset the state to IDLE.
            if (getLoadState() != LoadState.LOADING) {
                return;
            }
            nativeAd = ad;
            loadState = LoadState.SUCCESS;
            // Auto-show runs before onLoaded, so if showAd got as far as displaying the ad,
            // loadState is already IDLE and hasAd is false when the callback hears of the load.
            if (isAutoShow()) {
                showAd(callback);
            }
            if (callback != null) {
                callback.onLoaded();
            }
            AdManager.getInstance().getAdEventListener().sendFillEvent(ad.getAdUnitId(),
                    AdUnitFormat.Native);
        }
    };
    
    
    /**
     * This listener is attached to the NativeAd in showAd, so impressions and clicks are reported
     * only for ads that reached that step.
     */
    public NativeAd.MoPubNativeEventListener eventListener = new NativeAd.MoPubNativeEventListener() {
        @Override
        public void onImpression(View view) {
            AdLogger.i("MopubNativeBannerAd onImpression");
            if (callback != null) {
                callback.onShow();
            }
        }
        
        @Override
        public void onClick(View view) {
            AdLogger.i("MopubNativeBannerAd onClick");
            if (callback != null) {
                callback.onClick();
            }
            AdManager.getInstance().getAdEventListener().sendClickEvent(adUnitId,
                    AdUnitFormat.Native);
        }
    };
    
    
    /**
     * The renderers share the title, text, icon and call-to-action ids, so the same views can be
     * found whichever network filled the ad.
     */
    private void buildRequestRenderer() {
        final MoPubStaticNativeAdRenderer imageRender = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(getImgLayout(layoutType))
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        final MoPubVideoNativeAdRenderer videoRenderer = new MoPubVideoNativeAdRenderer(
                new MediaViewBinder.Builder(getVideoLayout(layoutType))
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaLayoutId(R.id.native_media_layout)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        final FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(getFbLayout(layoutType))
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build());
        final GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(getGoogleLayout(layoutType))
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaLayoutId(R.id.native_media_layout_with_google)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        // This must run after mopubNative is created in loadAd or cacheAd, because the renderers
        // are registered on that instance.
        mopubNative.registerAdRenderer(facebookAdRenderer);
        mopubNative.registerAdRenderer(imageRender);
        mopubNative.registerAdRenderer(videoRenderer);
        mopubNative.registerAdRenderer(googlePlayServicesAdRenderer);
    }
    
    /**
     * For example, layoutType 1 gives native_banner_ad_img_new_layout, while 0 or 2 gives
     * native_banner_ad_img_layout.
     */
    private int getImgLayout(int layoutType) {
        if (layoutType == 1) {
            return R.layout.native_banner_ad_img_new_layout;
        }
        return R.layout.native_banner_ad_img_layout;
    }
    
    private int getFbLayout(int layoutType) {
        if (layoutType == 1) {
            return R.layout.native_banner_ad_fb_new_layout;
        }
        return R.layout.native_banner_ad_fb_layout;
    }
    
    /**
     * Google ads reuse the video layouts rather than a layout of their own.
     */
    private int getGoogleLayout(int layoutType) {
        if (layoutType == 1) {
            return R.layout.native_banner_ad_video_new_layout;
        }
        return R.layout.native_banner_ad_video_layout;
    }
    
    private int getVideoLayout(int layoutType) {
        if (layoutType == 1) {
            return R.layout.native_banner_ad_video_new_layout;
        }
        return R.layout.native_banner_ad_video_layout;
    }
    
    @Override
    public void loadAd(AdCallback callback) {
        // Returns silently, without touching loadState or the callback, when the ad unit id is
        // empty or the activity is not running.
        if (TextUtils.isEmpty(adUnitId) || !ActivityUtils.isActivityRunning(activity)) {
            return;
        }
        loadState = LoadState.LOADING;
        this.callback = callback;
        // A fresh MoPubNative is made per request; the previous one is destroyed first.
        if (mopubNative != null) {
            mopubNative.destroy();
        }
        // networkListener is bound here, so every result updates this object's shared fields.
        mopubNative = new MoPubNative(activity, adUnitId, networkListener);
        buildRequestRenderer();
        final Map<String, Object> localExtras = new HashMap<String, Object>();
        // The native_banner flag travels with this request in its local extras.
        localExtras.put("native_banner", true);
        mopubNative.setLocalExtras(localExtras);
        mopubNative.makeRequest();
        // The request event is sent as soon as the request is issued, before any fill or failure.
        AdManager.getInstance().getAdEventListener().sendRequestEvent(adUnitId, AdUnitFormat.Native);
    }
    
    /**
     * Follows the same steps as loadAd, including the early return and the new MoPubNative, so
     * auto-show still applies when the ad loads.
     */
    @Override
    public void cacheAd(AdCallback callback) {
        if (TextUtils.isEmpty(adUnitId) || !ActivityUtils.isActivityRunning(activity)) {
            return;
        }
        loadState = LoadState.LOADING;
        this.callback = callback;
        if (mopubNative != null) {
            mopubNative.destroy();
        }
        mopubNative = new MoPubNative(activity, adUnitId, networkListener);
        buildRequestRenderer();
        final Map<String, Object> localExtras = new HashMap<String, Object>();
        localExtras.put("native_banner", true);
        mopubNative.setLocalExtras(localExtras);
        mopubNative.makeRequest();
        AdManager.getInstance().getAdEventListener().sendRequestEvent(adUnitId, AdUnitFormat.Native);
    }
    
    
    
    @Override
    public boolean hasAd() {
        // True only between a successful load and the next showAd, failure or destroyAd.
        return nativeAd != null && loadState == LoadState.SUCCESS;
    }
    
    @Override
    public void showAd(AdCallback callback) {
        // The callback is replaced even when the checks below stop the show.
        this.callback = callback;
        AdLogger.i("MopubNativeBannerAd showMoPubNative");
        if (nativeAd == null || container == null) {
            return;
        }
        if (loadState != LoadState.SUCCESS
                || !ActivityUtils.isActivityRunning(activity)) {
            return;
        }
        // Any earlier ad view is removed, so this container holds one ad view after the show.
        container.removeAllViews();
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 2);
        View adView = adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
        nativeAd.setMoPubNativeEventListener(eventListener);
        container.setVisibility(View.VISIBLE);
        View mainImageView = adView.findViewById(R.id.native_main_image);
        
        // media height is a fixed share of the screen width
        int mainImageHeight = (int) ((ScreenUtils
                .getScreenWidthPixels(adView.getContext()))
                * 0.58f);
        // For a 1080-pixel-wide screen the height is (int)(1080 × 0.58) = 626 pixels, with the
        // fraction truncated. The layout params are changed in place before the view is added, so
        // the height applies on its first layout.
        if (mainImageView != null) {
            ViewGroup.LayoutParams layoutParams = mainImageView.getLayoutParams();
            layoutParams.height = mainImageHeight;
        }
        // Video layouts use native_media_layout instead of native_main_image, so each id is
        // checked for null and only the views present are resized.
        View mediaLayout = adView.findViewById(R.id.native_media_layout);
        if (mediaLayout != null) {
            ViewGroup.LayoutParams layoutParams = mediaLayout.getLayoutParams();
            layoutParams.height = mainImageHeight;
        }
        
        View imageView2 = adView.findViewById(R.id.native_main_image);
        if (imageView2 != null) {
            ViewGroup.LayoutParams layoutParams = imageView2.getLayoutParams();
            layoutParams.height = mainImageHeight;
        }
        
        // Full width, with the height taken from the content and the view centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        container.addView(adView, params);
        // The container's change is animated with a 200 ms AutoTransition.
        TransitionSet transition = new AutoTransition().setDuration(200L);
        TransitionManager.beginDelayedTransition(container, transition);
        // Resetting to IDLE makes hasAd false, so the same ad is not shown again until a new load
        // succeeds.
        loadState = LoadState.IDLE;
    }

    /**
     * Lets the target container be supplied or changed at show time.
     */
    public void showAd(AdCallback callback, ViewGroup container) {
        this.container = container;
        showAd(callback);
    }
    
    @Override
    public void destroyAd() {
        AdLogger.i("MopubNativeBannerAd destroy");
        activity = null;
        // The callback is cleared first, so nothing is reported during teardown.
        callback = null;
        
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (mopubNative != null) {
            mopubNative.destroy();
            mopubNative = null;
        }
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
    
}
