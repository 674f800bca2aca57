package unnamed;

/**
 * ScreenUtils under another name.
 */
public class ScreenUtils2 extends ScreenUtils {
    private ScreenUtils2() {
    }
}
