package com.module.common.analytics.tga;

import java.io.Serializable;

/**
 * What a call screen reports about the call: where it came from, its price and discount.
 */
public class VideoCallTrackerInfo implements Serializable {
    public int from;
    public int price;
    public int discount;

    public VideoCallTrackerInfo(int from, int price, int discount) {
        this.from = from;
        this.price = price;
        this.discount = discount;
    }
}
