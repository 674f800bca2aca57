package unnamed;

/**
 * ScreenUtils under another name.
 */
public class ScreenHelper extends ScreenUtils {
    /**
     * Private, so only the inherited static methods are used.
     */
    private ScreenHelper() {
    }
}
