package unnamed;

import android.util.Log;

/**
 * Logs its arguments as one message. With two or more arguments and a String first, the first is the
 * tag. A Throwable is written with its stack trace. info and error are i and e for (tag, message)
 * calls.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    protected LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    /**
     * Two arguments with a String first, so the tag is always used as the tag.
     */
    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    private static void log(int priority, Object... contents) {
        String tag = TAG;
        int start = 0;
        // A lone String is the message, not the tag: d("x") logs "x" under "LogUtils".
        if (contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < contents.length; i++) {
            Object content = contents[i];
            // Arguments are joined by single spaces, and null prints as "null".
            if (i > start) {
                message.append(' ');
            }
            // A Throwable prints with its full stack trace.
            message.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        Log.println(priority, tag, message.toString());
    }
}
