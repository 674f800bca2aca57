package com.zalnotix.android.data.source.http.response;

/**
 * A heartbeat match: ratio 0-100, time in seconds, lock while the user is not unlocked.
 */
public class HeartMatchEntity extends RandomMatchEntity {
    private int ratio;
    private int time;
    private boolean lock;

    public int getRatio() {
        return ratio;
    }

    public int getTime() {
        return time;
    }

    public boolean isLock() {
        return lock;
    }

    /**
     * Writable so an unlock can clear the flag on this entity without fetching it again.
     */
    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
