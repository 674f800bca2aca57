/*
 * Carries the result of deleting a friend: the uid of the removed friend and whether the deletion
 * succeeded. The public fields and the getters and setters refer to the same two values.
 */
package com.zalnotix.android.data.eventbus;

public class DeleteFriendEvent {
    public long deleteFriendUid;
    public boolean success;

    public DeleteFriendEvent(long deleteFriendUid, boolean success) {
        this.deleteFriendUid = deleteFriendUid;
        this.success = success;
    }


    public long getDeleteFriendUid() {
        return deleteFriendUid;
    }

    public void setDeleteFriendUid(long deleteFriendUid) {
        this.deleteFriendUid = deleteFriendUid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
