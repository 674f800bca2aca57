package com.zalnotix.android.data.source.http.request;

/**
 * Puts a user on the black list.
 */
public class BlackFriendRequest {
    /**
     * The user to block, not the signed-in user.
     */
    private long uid;

    public BlackFriendRequest(long uid) {
        this.uid = uid;
    }
}
