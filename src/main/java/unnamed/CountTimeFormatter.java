package unnamed;

/**
 * TimeUtils under another name.
 */
public class CountTimeFormatter extends TimeUtils {
    /**
     * Cannot be instantiated; TimeUtils' static methods stay reachable under this name.
     */
    private CountTimeFormatter() {
    }
}
