package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * type 0: the friend request was sent; 1: the two are friends now.
 */
public class PostFriendResponse implements Serializable {
    private int type;
    /**
     * Present whether the request was only sent or the friendship is made.
     */
    private long friendUid;

    public int getType() {
        return type;
    }

    public long getFriendUid() {
        return friendUid;
    }
}
