/*
 * Reports whether the unlock for the user in uid succeeded.
 */
package com.zalnotix.android.data.eventbus;

public class UnLockedDreamLoverEvent {
    public long uid;
    public boolean success;

    public UnLockedDreamLoverEvent(long uid, boolean success) {
        this.uid = uid;
        this.success = success;
    }
}
