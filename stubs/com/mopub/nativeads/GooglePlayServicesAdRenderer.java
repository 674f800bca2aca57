package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the renderer of MoPub's Google (AdMob) adapter. The served adapter
 * (com.mopub.mediation:admob 17.2.1.0) has a renderer of this name, but it takes MoPub's
 * MediaViewBinder and lacks GooglePlayServicesViewBinder and GooglePlayServicesMediaLayout, which the
 * app uses with it. Without the adapter no Google ad loads, so no ad is this renderer's to render.
 */
public class GooglePlayServicesAdRenderer implements MoPubAdRenderer<BaseNativeAd> {

    private final GooglePlayServicesViewBinder viewBinder;

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd ad) {
        // Declines every ad; the adapter's renderer accepts its Google ads.
        return false;
    }
}
