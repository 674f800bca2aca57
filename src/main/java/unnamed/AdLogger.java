/*
 * Writes the ad module's messages to logcat under a single tag; info and i log identically at info
 * level.
 */
package unnamed;

import android.util.Log;

/**
 * The ad module's log.
 */
public class AdLogger {

    public static final String TAG = "Ads";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
