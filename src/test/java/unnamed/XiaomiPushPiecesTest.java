/*
 * Exercises pieces of the Xiaomi push code under Robolectric. These are host fallback selection,
 * replacement and pruning, the byte reads, writes and failure types of a stream transport, and the
 * worker thread of PackageProcessor. The fallback test builds entries from JSON with expiries
 * either a minute ahead or long past. The processor tests poll with until. One of them holds the
 * processor's lock so that a task is enqueued just as the idle worker tries to reset itself.
 */
package unnamed;

import static com.zalnotix.android.data.ApiTestBase.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.xiaomi.push.jv;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaomiPushPiecesTest {

    @Test
    public void fallbackListPicksTheNewestLiveEntryReplacesAndPrunes() throws Exception {
        // One minute from now, so entries with this expiry count as live during the test. An
        // expiry of 1 is long past.
        long later = System.currentTimeMillis() + 60_000;
        HostFallbacks fallbacks = new HostFallbacks().fromJson(new JSONObject("{host:'push.local',fbs:["
                + "{id:'a',expires:" + later + ",sticky:true},{id:'b',expires:" + later + "},{id:'c',expires:1}]}"));
        // Of the live a and b, b is expected even though a is sticky. The entry c has expired.
        assertEquals("b", fallbacks.selectFallback().getId());
        // Selecting is expected to also record the chosen id in the shared registry singleton.
        assertEquals("b", FallbackRegistry.getInstance().selected);
        // A JSON round trip through a fresh HostFallbacks must give the same JSON text.
        assertEquals(fallbacks.toJson().toString(), new HostFallbacks().fromJson(fallbacks.toJson()).toJson().toString());

        // Replacing b with an expired copy of the same id leaves a as the only live entry.
        fallbacks.addOrReplace(new FallbackEntry("push.local").fromJson(new JSONObject("{id:'b',expires:1}")));
        assertEquals("a", fallbacks.selectFallback().getId());
        fallbacks.addOrReplace(new FallbackEntry("push.local").fromJson(new JSONObject("{id:'d',expires:" + later + "}")));
        // Pruning with true is expected to drop the expired b and keep a and d.
        fallbacks.pruneFallbacks(true);
        assertEquals(Arrays.asList("a", "d"), ids(fallbacks));
        // With false, only the sticky a is expected to remain, so d goes too even though it is
        // live.
        fallbacks.pruneFallbacks(false);
        assertEquals(Collections.singletonList("a"), ids(fallbacks));
    }

    @Test
    public void streamTransportMovesBytesAndNamesItsFailures() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamTransport transport = new StreamTransport(out);
        // Writes three bytes from offset 1 of hello, so the stream receives ell.
        transport.write("hello".getBytes(), 1, 3);
        assertEquals("ell", out.toString());
        transport.inputStream = new ByteArrayInputStream(new byte[2]);
        byte[] buffer = new byte[4];
        // A two-byte stream fills only two of the four requested bytes.
        assertEquals(2, transport.read(buffer, 0, 4));
        // The stream is now exhausted, so the next read is expected to fail with type 4, end of
        // file.
        assertEquals(4, failureOf(transport, buffer));
        // A transport built without streams is expected to fail with type 1, not open.
        assertEquals(1, failureOf(new StreamTransport(), buffer));
    }

    @Test
    public void packageProcessorRunsTasksOnItsThreadAndReportsOnTheMainLooper() throws Exception {
        // Synchronized because the callbacks add from both the processor's thread and the main
        // thread.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        new PackageProcessor(true).enqueue(new PackageProcessor.PackageTask() {
            @Override
            public void onStart() {
                events.add("start on " + Thread.currentThread().getName());
            }

            @Override
            public void execute() {
                events.add("execute on " + Thread.currentThread().getName());
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        until(() -> events.contains("finish"));
        String main = Looper.getMainLooper().getThread().getName();
        // containsAll ignores order, since entries come from different threads. The list itself is
        // the failure message.
        assertTrue(events.toString(), events.containsAll(Arrays.asList(
                "start on " + main, "execute on PackageProcessor", "finish")));
    }

    @Test
    public void packageProcessorRunsATaskEnqueuedAsItsIdleWorkerTimesOut() throws Exception {
        // The test relies on this processor's worker going idle and timing out soon after its
        // first task.
        PackageProcessor processor = new PackageProcessor(true, 1);
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        processor.enqueue(new PackageProcessor.PackageTask() {
            @Override
            public void execute() {
                ran.add("first");
            }
        });
        until(() -> ran.contains("first"));
        // The worker is read from the processor's field only after the first task has run, so it
        // is the thread that ran it.
        Thread worker = processor.processor;
        // Holding the processor's monitor keeps the worker blocked as it tries to reset, so the
        // second enqueue lands in that window.
        synchronized (processor) {
            // the idle poll has timed out and the worker waits to reset itself
            until(() -> worker.getState() == Thread.State.BLOCKED);
            processor.enqueue(new PackageProcessor.PackageTask() {
                @Override
                public void execute() {
                    ran.add("second");
                }
            });
        }
        // The second task must still run, whichever thread ends up taking it.
        until(() -> ran.contains("second"));
    }

    /**
     * Returns the jv type from a full-buffer read and fails the test if the read succeeds. The
     * final return only satisfies the compiler.
     */
    private static int failureOf(StreamTransport transport, byte[] buffer) {
        try {
            transport.read(buffer, 0, buffer.length);
        } catch (jv e) {
            return e.type;
        }
        fail("no failure");
        return -1;
    }

    /**
     * Collects fallback ids in their stored order, for comparison with expected lists.
     */
    private static List<String> ids(HostFallbacks fallbacks) {
        List<String> ids = new ArrayList<>();
        for (FallbackEntry entry : fallbacks.getFallbacks()) {
            ids.add(entry.getId());
        }
        return ids;
    }
}
