package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * How the signed-in user stands with another: type below 0 is not a friend; collect and
 * onlineNotification are 0/1.
 */
public class FriendRelationResponse implements Serializable {
    private int type;
    private int collect;
    private int onlineNotification;
    /**
     * friendUid is the other user, not the signed-in one.
     */
    private long friendUid;

    public int getType() {
        return type;
    }

    public int getCollect() {
        return collect;
    }

    /**
     * Writable so a collect or notification change can be applied to this copy in place.
     */
    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getOnlineNotification() {
        return onlineNotification;
    }

    public void setOnlineNotification(int onlineNotification) {
        this.onlineNotification = onlineNotification;
    }

    public long getFriendUid() {
        return friendUid;
    }
}
