package unnamed;

/**
 * LogUtils with (tag, message) calls; info and error are i and e.
 */
public class LogUtils2 extends LogUtils {

    protected LogUtils2() {
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }
}
