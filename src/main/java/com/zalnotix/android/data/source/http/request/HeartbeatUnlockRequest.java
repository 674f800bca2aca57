package com.zalnotix.android.data.source.http.request;

/**
 * Unlocks a locked heartbeat match.
 */
public class HeartbeatUnlockRequest {
    /**
     * The matched user's uid, as in HeartMatch.matchedUid.
     */
    private long matchedUid;

    public HeartbeatUnlockRequest(long matchedUid) {
        this.matchedUid = matchedUid;
    }
}
