package unnamed;

import android.os.SystemClock;

/**
 * The expiry of the free diamonds offer shown in chat.
 */
public class IMDiamondTimerManager {
    private static final IMDiamondTimerManager INSTANCE = new IMDiamondTimerManager();
    private long endTime;

    public static IMDiamondTimerManager get() {
        return INSTANCE;
    }

    public void initTimer(long millis) {
        // Uses the elapsed-realtime clock, so changing the wall clock does not move the expiry.
        endTime = SystemClock.elapsedRealtime() + millis;
    }
}
