package unnamed;

/**
 * LogUtils under another name.
 */
public class LogHelper extends LogUtils {
    /**
     * Cannot be created; it only serves as another name for LogUtils.
     */
    private LogHelper() {
    }
}
