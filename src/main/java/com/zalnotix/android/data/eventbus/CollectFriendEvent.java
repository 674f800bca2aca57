/*
 * Reports the collect setting for one friend, keyed by friendUid. The setting is an int whose
 * allowed values this class neither defines nor checks.
 */
package com.zalnotix.android.data.eventbus;

public class CollectFriendEvent {
    public long friendUid;

    public int collect;

    public CollectFriendEvent(long friendUid, int collect) {
        this.friendUid = friendUid;
        this.collect = collect;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
