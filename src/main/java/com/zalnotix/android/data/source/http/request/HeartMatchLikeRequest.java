package com.zalnotix.android.data.source.http.request;

/**
 * Likes a heartbeat match; likeType is the like mask less one (0 theirs, 1 mine, 2 both).
 */
public class HeartMatchLikeRequest {
    private long uid;
    /**
     * Uses the same 0, 1, 2 meanings as HeartMatch.like.
     */
    private int likeType;

    public HeartMatchLikeRequest(long uid, int likeType) {
        this.uid = uid;
        this.likeType = likeType;
    }
}
