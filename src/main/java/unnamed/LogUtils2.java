package unnamed;

/**
 * LogUtils under another name.
 */
public class LogUtils2 extends LogUtils {

    protected LogUtils2() {
    }
}
