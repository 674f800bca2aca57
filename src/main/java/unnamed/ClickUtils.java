package unnamed;

import android.os.SystemClock;
import android.view.View;

import java.util.ArrayDeque;

public final class ClickUtils {

    public interface ClickCallback {
        void clickResult();
    }

    /** Taps closer together than this are dropped by isCanClick. */
    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * One timestamp shared by every caller and view.
     */
    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * False for a tap that follows the last accepted one within MIN_CLICK_INTERVAL ms.
     */
    public static boolean isCanClick() {
        long now = SystemClock.elapsedRealtime();
        // The 0 check lets the very first tap through.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Calls back when the view is tapped count times within windowMs, then counts afresh.
     */
    public static void detectClickEvent(View view, int count, long windowMs, ClickCallback callback) {
        // Holds at most the last count taps.
        ArrayDeque<Long> clicks = new ArrayDeque<>();
        // Replaces any click listener the view already had.
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            clicks.addLast(now);
            if (clicks.size() > count) {
                clicks.removeFirst();
            }
            // With count 5 and windowMs 2000, the fifth tap fires when it falls within 2000 ms of
            // the first of the five.
            if (clicks.size() == count && now - clicks.peekFirst() <= windowMs) {
                clicks.clear();
                callback.clickResult();
            }
        });
    }
}
