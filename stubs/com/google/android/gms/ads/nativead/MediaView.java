package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the Google Mobile Ads native media view (its API artifact is not served): a frame
 * whose image child takes the scale type set on it.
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
