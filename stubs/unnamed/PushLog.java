package unnamed;

import android.util.Log;

/**
 * Stands in for the Xiaomi push SDK's (not served) logger as UnrecognizedMessageAck calls it.
 */
public class PushLog {
    public static void log(Throwable t) {
        Log.w("XMPush", t);
    }
}
