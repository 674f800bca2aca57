/*
 * Loads one MoPub native ad for an Activity and shows it in a container view, tracking progress in
 * loadState. loadAd or cacheAd destroys any previous MoPubNative, creates a new one with four
 * renderers and starts a request. networkListener then either stores the ad and moves to SUCCESS,
 * showing it at once when auto-show is on, or moves to FAIL and tears everything down. showAd adds
 * the ad view, resizes the Google media area once it has been laid out, and returns the state to
 * IDLE, so each loaded ad is shown at most once. nativeEventListener forwards impressions and
 * clicks to the callback and to the AdManager event listener.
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.ads.R;
import com.common.ads.constant.AdUnitFormat;
import com.common.ads.core.LoadState;
import com.google.android.gms.ads.nativead.MediaView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesMediaLayout;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class MopubNativeAd extends BaseBannerAd {


    /**
     * Set to null by destroyAd. Loads and shows first check it with
     * ActivityUtils.isActivityRunning.
     */
    public Activity activity;
    /**
     * Replaced on every load, after the previous instance has been destroyed.
     */
    public MoPubNative moPubNative;
    /**
     * Set only by onNativeLoad and kept after showing, so hasAd also has to check loadState.
     */
    public NativeAd nativeAd;
    /**
     * Null after the two-argument constructor. showAd returns early unless the container overload
     * supplies one.
     */
    public ViewGroup adContainer;

    public MopubNativeAd(Activity activity, String adUnitId, boolean autoShow, ViewGroup adContainer) {
        super(adUnitId, autoShow);
        // Starting IDLE means onNativeLoad, which accepts results only in LOADING, ignores
        // anything that arrives before a load.
        loadState = LoadState.IDLE;
        this.activity = activity;
        this.adContainer = adContainer;
    }

    /**
     * Use this when the container is only known later; pass it through showAd(AdCallback,
     * ViewGroup).
     */
    public MopubNativeAd(Activity activity, String adUnitId) {
        super(adUnitId);
        loadState = LoadState.IDLE;
        this.activity = activity;
    }

    @Override
    public boolean hasAd() {
        // False after a successful showAd, because showing resets loadState to IDLE even though
        // nativeAd stays set.
        return nativeAd != null && loadState == LoadState.SUCCESS;
    }

    @Override
    public void loadAd(AdCallback adCallback) {
        // With an empty unit id or a non-running activity the call does nothing at all, and no
        // callback fires.
        if (!TextUtils.isEmpty(adUnitId) && ActivityUtils.isActivityRunning(activity)) {
            // Set before the request, so that onNativeLoad accepts the result.
            loadState = LoadState.LOADING;
            this.callback = adCallback;
            // Destroying the old request first means at most one MoPubNative is held at a time.
            if (moPubNative != null) {
                moPubNative.destroy();
            }
            moPubNative = new MoPubNative(activity, adUnitId, networkListener);
            buildRequestRenderer();
            moPubNative.makeRequest();
            // A request event is sent on every load, whether or not it is later filled.
            AdManager.getInstance().getAdEventListener().sendRequestEvent(adUnitId, AdUnitFormat.Native);
        }
    }

    @Override
    public void cacheAd(AdCallback adCallback) {
        // Same steps as loadAd. If auto-show is on, a cached ad is still shown as soon as it
        // loads.
        if (!TextUtils.isEmpty(adUnitId) && ActivityUtils.isActivityRunning(activity)) {
            loadState = LoadState.LOADING;
            this.callback = adCallback;
            if (moPubNative != null) {
                moPubNative.destroy();
            }
            moPubNative = new MoPubNative(activity, adUnitId, networkListener);
            buildRequestRenderer();
            moPubNative.makeRequest();
            AdManager.getInstance().getAdEventListener().sendRequestEvent(adUnitId, AdUnitFormat.Native);
        }
    }

    /**
     * Each renderer binds the shared title, text, icon and call-to-action ids into its own layout.
     * MoPubNative uses whichever registered renderer supports the returned ad.
     */
    private void buildRequestRenderer() {
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_img_layout)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        MoPubVideoNativeAdRenderer moPubVideoNativeAdRenderer = new MoPubVideoNativeAdRenderer(
                new MediaViewBinder.Builder(R.layout.native_ad_video_layout)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaLayoutId(R.id.native_media_layout)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        // This binder reuses native_title for the advertiser name and native_main_image for the
        // media view.
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_fb_layout)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build());
        // Shares the video layout but binds native_media_layout_with_google, the view that showAd
        // resizes after layout.
        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(R.layout.native_ad_video_layout)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaLayoutId(R.id.native_media_layout_with_google)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
        moPubNative.registerAdRenderer(moPubVideoNativeAdRenderer);
        moPubNative.registerAdRenderer(googlePlayServicesAdRenderer);
    }


    @Override
    public void showAd(AdCallback adCallback) {
        this.callback = adCallback;
        AdLogger.i("MopubNativeAd showMoPubNative");
        if (nativeAd == null || adContainer == null || loadState != LoadState.SUCCESS || !ActivityUtils.isActivityRunning(activity)) {
            return;
        }
        adContainer.removeAllViews();
        adContainer.setVisibility(View.VISIBLE);

        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 2);
        View adView = adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
        // Sends this ad's impression and click events to nativeEventListener.
        nativeAd.setMoPubNativeEventListener(nativeEventListener);
        // Runs on layout passes until the ad view has a non-zero size, then removes itself, so the
        // resize below happens only once.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (adView.getMeasuredWidth() > 0 && adView.getMeasuredHeight() > 0) {
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        GooglePlayServicesMediaLayout mediaLayout = adView.findViewById(R.id.native_media_layout_with_google);
                        View mediaChild = adView.findViewById(R.id.media_content);
                        if (mediaLayout != null && mediaChild != null) {
                            // Copies the measured size of the media_content child onto the Google
                            // media layout, then requests a new layout. For example, a 1080 by 608
                            // child makes the layout 1080 by 608.
                            ViewGroup.LayoutParams params = mediaLayout.getLayoutParams();
                            params.width = mediaChild.getMeasuredWidth();
                            params.height = mediaChild.getMeasuredHeight();
                            mediaLayout.requestLayout();
                            View mediaContent = mediaLayout.getChildAt(0);
                            // Both the MediaView and its first ImageView child are set to
                            // CENTER_CROP, so the image fills the resized area by cropping.
                            if (mediaContent instanceof MediaView) {
                                ((MediaView) mediaContent).setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                                View currentImageView = ((MediaView) mediaContent).getChildAt(0);
                                if (currentImageView instanceof ImageView) {
                                    ((ImageView) currentImageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors during the resize are only logged; the ad stays in the container.
                    AdLogger.e(e.toString());
                }

            }
        });
        adView.post(() -> {
        });
        // Full width, height fitted to the ad, centred in the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        adContainer.addView(adView, layoutParams);
        // Animates the container's layout change over 200 ms.
        AutoTransition transition = new AutoTransition();
        TransitionSet set = transition.setDuration(200);
        TransitionManager.beginDelayedTransition(adContainer, set);
        // Marks the ad as used. A new load is needed before showAd will display anything again.
        loadState = LoadState.IDLE;

    }

    /**
     * Replaces the stored container, then shows as usual.
     */
    public void showAd(AdCallback adCallback, ViewGroup adContainer) {
        this.adContainer = adContainer;
        showAd(adCallback);
    }

    @Override
    public void destroyAd() {
        AdLogger.i("MopubNativeAd destroy");
        activity = null;
        // The listeners below check callback for null, so after this no callback methods are
        // called.
        this.callback = null;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (moPubNative != null) {
            moPubNative.destroy();
            moPubNative = null;
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
    }


    public MoPubNative.MoPubNativeNetworkListener networkListener = new MoPubNative.MoPubNativeNetworkListener() {
        @Override
        public void onNativeLoad(NativeAd ad) {
            AdLogger.i("MopubNativeAd onNativeLoad");
            // Results that arrive outside LOADING, for example after a failure or a show, are
            // dropped.
            if (getLoadState() != LoadState.LOADING) return;
            nativeAd = ad;
            loadState = LoadState.SUCCESS;
            // Auto-show runs before onLoaded. When the show succeeds the state is already IDLE, so
            // hasAd is false inside onLoaded.
            if (isAutoShow()) {
                showAd(callback);
            }
            if (callback != null) {
                callback.onLoaded();
            }
            // The fill event uses the ad's own unit id rather than the adUnitId field.
            AdManager.getInstance().getAdEventListener()
                    .sendFillEvent(ad.getAdUnitId(), AdUnitFormat.Native);
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            AdLogger.i("MopubNativeAd onNativeFail " + errorCode);
            nativeAd = null;
            loadState = LoadState.FAIL;
            // Failure is reported before destroyAd, because destroyAd clears the callback.
            if (callback != null) {
                callback.onFailed(false);
            }
            destroyAd();
        }
    };

    public NativeAd.MoPubNativeEventListener nativeEventListener = new NativeAd.MoPubNativeEventListener() {
        @Override
        public void onImpression(View view) {
            AdLogger.i("MopubNativeAd onImpression");
            // onShow follows MoPub's impression event, not the moment the view is added.
            if (callback != null) {
                callback.onShow();
            }
        }

        @Override
        public void onClick(View view) {
            AdLogger.i("MopubNativeAd onClick");
            if (callback != null) {
                callback.onClick();
            }
            // The click event is sent even when no callback is set.
            AdManager.getInstance().getAdEventListener().sendClickEvent(adUnitId, AdUnitFormat.Native);
        }
    };

}
