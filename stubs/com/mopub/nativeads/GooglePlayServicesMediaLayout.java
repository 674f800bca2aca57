package com.mopub.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the media frame of MoPub's Google (AdMob) adapter, which the served adapter
 * (com.mopub.mediation:admob 17.2.1.0) lacks, where a Google ad's MediaView goes.
 */
public class GooglePlayServicesMediaLayout extends FrameLayout {

    public GooglePlayServicesMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
