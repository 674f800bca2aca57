/*
 * Tests ClickUtils against Robolectric's main looper clock. detectClickEvent should fire its
 * callback once a given number of taps fall inside a time window. isCanClick should refuse a call
 * that comes soon after one it allowed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @Test
    public void tenTapsWithinTheWindowCallBackOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] calls = {0};
        // Asks for the callback after 10 taps that fall within 5000 ms.
        ClickUtils.detectClickEvent(view, 10, 5000L, () -> calls[0]++);

        // Ten taps 600 ms apart span 5.4 s: too slow.
        for (int i = 0; i < 10; i++) {
            view.performClick();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, calls[0]);

        // Taps 500 ms apart: the tenth comes 4.5 s after the first.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The 10 s idle just above puts the slow taps far in the past, so none of them can count
        // toward this run of ten.
        for (int i = 0; i < 9; i++) {
            view.performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, calls[0]);
        view.performClick();
        // The tenth tap comes 9 × 500 = 4500 ms after the first, which is inside the 5000 ms
        // window, so the callback fires exactly once.
        assertEquals(1, calls[0]);
    }

    @Test
    public void aQuickSecondTapIsRefused() {
        // The first second of idling puts this call well clear of any click allowed earlier in the
        // process.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ClickUtils.isCanClick());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A call 100 ms after an allowed one is refused, while one 700 ms after it is allowed
        // again.
        assertFalse(ClickUtils.isCanClick());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(ClickUtils.isCanClick());
    }
}
