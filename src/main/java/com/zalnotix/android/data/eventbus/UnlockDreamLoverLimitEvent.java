/*
 * Carries only a user uid; the event's type is the signal.
 */
package com.zalnotix.android.data.eventbus;

public class UnlockDreamLoverLimitEvent {
    public long uid;

    public UnlockDreamLoverLimitEvent(long uid) {
        this.uid = uid;
    }

}
