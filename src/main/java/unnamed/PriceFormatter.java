package unnamed;

/**
 * PriceUtils under another name.
 */
public class PriceFormatter extends PriceUtils {
    /**
     * Private, so only the inherited static methods are used.
     */
    private PriceFormatter() {
    }
}
