package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * The friend's collect and online-notification flags after the change.
 */
public class CollectFriendResponse implements Serializable {
    /**
     * Both flags are ints like FriendRelationResponse's, so they can be copied into it with its
     * setters.
     */
    private int collect;
    private int onlineNotification;

    public int getCollect() {
        return collect;
    }

    public int getOnlineNotification() {
        return onlineNotification;
    }
}
