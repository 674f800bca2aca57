package com.common.ads.core;

/**
 * The kinds of ad the ad module serves.
 */
public enum AdType {
    /**
     * This is the only kind; every served ad is COMMON_NATIVE.
     */
    COMMON_NATIVE
}
