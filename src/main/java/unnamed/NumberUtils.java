package unnamed;

/**
 * PriceUtils under another name.
 */
public class NumberUtils extends PriceUtils {
    /**
     * Private, so only the inherited static methods are used.
     */
    private NumberUtils() {
    }
}
