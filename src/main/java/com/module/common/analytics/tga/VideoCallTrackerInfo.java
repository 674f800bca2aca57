package com.module.common.analytics.tga;

import java.io.Serializable;

/**
 * What the analytics of a paid video call carry from where it was started into the call screen.
 */
public class VideoCallTrackerInfo implements Serializable {
    /**
     * Serializable so one instance can travel as a single extra. Renaming a field changes what a
     * passed instance restores.
     */
    public int from;
    public int price;
    public int discountTime;

    public VideoCallTrackerInfo(int from, int price, int discountTime) {
        this.from = from;
        this.price = price;
        this.discountTime = discountTime;
    }
}
