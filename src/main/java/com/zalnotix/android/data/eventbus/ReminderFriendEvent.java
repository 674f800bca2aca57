/*
 * Reports the reminder setting for one friend, keyed by friendUid. The reminder value is an int
 * whose allowed values this class neither defines nor checks.
 */
package com.zalnotix.android.data.eventbus;

public class ReminderFriendEvent {
    public long friendUid;

    public int reminder;

    public ReminderFriendEvent(long friendUid, int reminder) {
        this.friendUid = friendUid;
        this.reminder = reminder;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }
}
