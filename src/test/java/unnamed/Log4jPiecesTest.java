/*
 * Checks that logger category keys are equal when built from the same string, and unequal when the
 * strings differ only in letter case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class Log4jPiecesTest {

    @Test
    public void categoryKeysCompareByTheirCaseSensitiveString() {
        assertEquals(new LoggerCategoryKey("app.net"), new LoggerCategoryKey("app.net"));
        assertNotEquals(new LoggerCategoryKey("app.net"), new LoggerCategoryKey("app.Net"));
    }
}
