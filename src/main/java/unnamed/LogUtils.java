package unnamed;

import android.util.Log;

/**
 * Logging under the app's tag, or a given one.
 */
public class LogUtils {
    public static final String TAG = "Zalnotix";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, Throwable e) {
        Log.w(tag, e);
    }

    public static void w(Throwable e) {
        Log.w(TAG, e);
    }

    public static void i(Throwable e) {
        Log.i(TAG, "", e);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }
}
