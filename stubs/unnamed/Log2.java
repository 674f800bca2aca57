package unnamed;

import android.util.Log;

/**
 * Stands in for the Xiaomi push SDK's (not served) logger as PackageProcessor and TaskRunnable call it.
 */
public class Log2 {
    public static void logException(Throwable t) {
        Log.w("XMPush", t);
    }
}
