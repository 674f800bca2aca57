/*
 * Checks under Robolectric that ThreadUtils.execute runs a BackgroundTask's work off the main
 * thread and delivers its result on the main looper's thread. One-element arrays let the anonymous
 * task record threads and the value, since inner classes can only capture effectively final
 * locals. A latch and a polling wait order the checks after both callbacks.
 */
package unnamed;

import static com.zalnotix.android.data.ApiTestBase.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {

    @Test
    public void theResultComesBackOnTheMainThread() throws Exception {
        Thread[] threads = new Thread[2];
        Object[] result = new Object[1];
        // Released once doInBackground has run, so polling for the result starts only after the
        // worker has done its part.
        CountDownLatch worked = new CountDownLatch(1);
        ThreadUtils.execute(new BackgroundTask<String>() {
            @Override
            public String doInBackground() {
                threads[0] = Thread.currentThread();
                worked.countDown();
                return "done";
            }

            @Override
            public void onSuccess(String value) {
                threads[1] = Thread.currentThread();
                result[0] = value;
            }
        });
        // Waits at most five seconds. The await result is not checked, so a stalled worker shows
        // up later, in the polling wait or the assertions.
        worked.await(5, TimeUnit.SECONDS);
        // The worker posts the result after doInBackground returns.
        until(() -> result[0] != null);

        assertEquals("done", result[0]);
        // The work must not have run on the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }
}
