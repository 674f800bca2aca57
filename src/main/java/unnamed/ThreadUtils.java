/*
 * Runs Task work on a shared cached thread pool and posts results or delayed runnables to a
 * handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static <T> void execute(Task<T> task) {
        EXECUTOR.execute(() -> {
            // If doInBackground throws, this run ends and onSuccess is not posted.
            T result = task.doInBackground();
            MAIN.post(() -> task.onSuccess(result));
        });
    }

    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
