/*
 * Carries the outcome of an add-friend request for the user in uid: whether it succeeded and the
 * friend status that resulted. The public fields and the getters and setters read and write the
 * same values.
 */
package com.zalnotix.android.data.eventbus;

public class AddFriendResultEvent {
    public long uid;
    public boolean success;
    /**
     * An int code with no values defined or checked here. The sender chooses its meaning.
     */
    public int friendStatus;

    public AddFriendResultEvent(long uid, boolean success, int friendStatus) {
        this.uid = uid;
        this.success = success;
        this.friendStatus = friendStatus;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
