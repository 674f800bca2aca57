package com.android.im.model.imstatus;

/**
 * The presence of one subscribed user: type 1 = online, 0 = offline.
 */
public class SubOnlineStatusInfo {
    /**
     * The subscribed user this presence belongs to.
     */
    public long uid;
    public int type;

    public SubOnlineStatusInfo(long uid, int type) {
        this.uid = uid;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
