package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceUtilsTest {

    @Test
    public void pricesRoundHalfUpToTwoDecimals() {
        // Half-even would give 0.12 and 4.98.
        assertEquals("0.13", NumberUtils.getRoundHalfUpDoubleStr("0.125"));
        assertEquals("4.99", PriceFormatter.getRoundHalfUpDoubleStr("4.985"));
        assertEquals("10.00", NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(10.0)));
        assertEquals("0.30", PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(0.1 + 0.2)));
    }
}
