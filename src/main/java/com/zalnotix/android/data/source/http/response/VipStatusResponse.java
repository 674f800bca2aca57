/*
 * Two epoch-millisecond times; LocalDataSourceImpl keeps the whole object as JSON in the user
 * store and posts it to its observers.
 */
package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * The VIP period, epoch milliseconds.
 */
public class VipStatusResponse implements Serializable {
    private long startTime;
    private long expireTime;

    public long getStartTime() {
        return startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
