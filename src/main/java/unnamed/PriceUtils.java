package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price text. PriceFormatter, NumberFormatUtils and NumberUtils are this class under other names.
 */
public class PriceUtils {

    protected PriceUtils() {
    }

    /**
     * Two decimals, rounded half up: "4.985" gives "4.99", "10.0" gives "10.00".
     */
    public static String getRoundHalfUpDoubleStr(String value) {
        // Text that is not a number throws NumberFormatException; null throws as well.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
