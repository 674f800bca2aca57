/*
 * Request body carrying only the uid of the dream lover to unlock.
 */
package com.zalnotix.android.data.source.http.request;

/**
 * Unlocks a dream lover.
 */
public class UnlockDreamLoverRequest {
    private long uid;

    public UnlockDreamLoverRequest(long uid) {
        this.uid = uid;
    }
}
