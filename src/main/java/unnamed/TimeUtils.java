package unnamed;

import java.util.Locale;

/**
 * Countdown text. CountTimeFormatter is this class under another name.
 */
public class TimeUtils {

    protected TimeUtils() {
    }

    /**
     * Hours, minutes and seconds left, e.g. 3723000 ms gives "01:02:03".
     */
    public static String getCountTimeFromLong(long millis) {
        long seconds = millis / 1000;
        // Hours do not wrap: 90000000 ms gives "25:00:00". Leftover milliseconds are dropped.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
