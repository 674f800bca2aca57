package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the Google Mobile Ads native media view: a frame whose image child takes the scale
 * type set on it. Maven Central serves play-services-ads 8.4.0, 19.0.1 and 25.5.0: the first two
 * have no nativead package (19.0.1 has formats.MediaView), and 25.5.0 needs play-services-ads-api,
 * which Central does not serve, so it does not resolve.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        if (getChildAt(0) instanceof ImageView) {
            ((ImageView) getChildAt(0)).setScaleType(scaleType);
        }
    }
}
