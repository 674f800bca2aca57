/*
 * Tags an interstitial-ad event with the scene it belongs to: PROFILE, VIDEO or VIP.
 */
package com.zalnotix.android.data.eventbus;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InterstitialAdEvent {

    /**
     * The source-retained IntDef lets lint flag ints outside 0 to 2 where Scene is applied. The
     * constructor parameter is not annotated, so any int is accepted there.
     */
    @IntDef({PROFILE, VIDEO, VIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scene {
    }

    public static final int PROFILE = 0;
    public static final int VIDEO = 1;
    public static final int VIP = 2;

    public int scene;

    public InterstitialAdEvent(int scene) {
        this.scene = scene;
    }

}
