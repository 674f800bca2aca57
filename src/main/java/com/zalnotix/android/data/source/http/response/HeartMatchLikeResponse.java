package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * friendType: 0 request sent, 1 friends, 2 the other side asked.
 */
public class HeartMatchLikeResponse implements Serializable {
    /**
     * 0 and 1 mean the same as PostFriendResponse.type.
     */
    private int friendType;

    public int getFriendType() {
        return friendType;
    }
}
