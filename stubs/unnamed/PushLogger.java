package unnamed;

import android.util.Log;

/**
 * Stands in for the Xiaomi push SDK's (not served) logger as XMPushServiceConnection, PackageProcessor,
 * TaskRunnable and UnrecognizedMessageAck call it.
 */
public class PushLogger {
    public static void info(String message) {
        Log.i("XMPush", message);
    }

    public static void warn(String message) {
        Log.w("XMPush", message);
    }

    public static void log(Throwable t) {
        Log.w("XMPush", t);
    }
}
