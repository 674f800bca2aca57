/*
 * Formats a date with a pattern in the device's default locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    public static String getTimeString(Date date, String pattern) {
        // A new SimpleDateFormat on each call, since one instance holds mutable state and can't be
        // shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
