package unnamed;

/**
 * PriceUtils under another name.
 */
public class NumberFormatUtils extends PriceUtils {
    /**
     * Private, so only the inherited static methods are used.
     */
    private NumberFormatUtils() {
    }
}
