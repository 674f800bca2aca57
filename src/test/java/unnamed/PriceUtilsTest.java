/*
 * Checks that prices round half up to two decimals, so 0.125 becomes 0.13.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceUtilsTest {

    @Test
    public void pricesRoundHalfUpToTwoDecimals() {
        // Half-even would give 0.12.
        assertEquals("0.13", PriceUtils.getRoundHalfUpDoubleStr("0.125"));
    }
}
