package com.common.ads.constant;

/**
 * The ad formats the ad module reports its events under.
 */
public enum AdUnitFormat {
    /**
     * This is the only format the ad module reports under.
     */
    Native
}
