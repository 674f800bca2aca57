package com.zalnotix.android.data.source.http.request;

/**
 * Asks for (action 0) or agrees to (action 1) a friendship; source tells from where.
 */
public class PostFriendRequest {
    private long friendUid;
    private int source;
    /**
     * Only 0 (ask) and 1 (agree) are described. Nothing here checks the value.
     */
    private int action;

    public PostFriendRequest(long friendUid, int source, int action) {
        this.friendUid = friendUid;
        this.source = source;
        this.action = action;
    }
}
