/*
 * Downloads the leading byte range of a url into a cache file on one background thread and skips
 * urls it has seen before. getInstance gives the shared instance, and addPreloadTask queues the
 * work and reports to a listener. getCacheFile names each file from the url's hash.
 */
package unnamed;

import android.content.Context;

import com.zalnotix.android.app.VideoChatApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the first bytes of a video into the cache before it is shown, one task at a time; a url
 * already fetched or queued is skipped.
 */
public class PreloadManager {

    public interface PreloadListener {
        void onPreloaded(String url, File file);

        void onError(String url, Exception e);
    }

    private static PreloadManager instance;

    /**
     * A single worker, so downloads run one after another in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Urls that are fetched or queued, guarded by this object's lock. An entry is removed only on
     * failure, so a url that succeeded is not fetched again while this instance lives.
     */
    private final Set<String> tasks = new HashSet<>();

    public static synchronized PreloadManager getInstance() {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    public synchronized void addPreloadTask(String url, int size, PreloadListener listener) {
        // Set.add returns false for a url that is already present, which makes the call do
        // nothing.
        if (url == null || !tasks.add(url)) return;
        executor.execute(() -> {
            File file = getCacheFile(url);
            try {
                URLConnection connection = new URL(url).openConnection();
                if (connection instanceof HttpURLConnection) {
                    // The Range end is inclusive, so size 1048576 asks for bytes 0-1048575. If the
                    // whole body arrives anyway, the loop below stops at size.
                    connection.setRequestProperty("Range", "bytes=0-" + (size - 1));
                }
                byte[] buffer = new byte[8192];
                int total = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // Reads no more than the bytes still missing, so the file never passes size.
                    // For example, size 10000 reads 8192 and then 1808. The loop also stops when
                    // read returns -1 at the end of the stream.
                    while (total < size && (n = in.read(buffer, 0, Math.min(buffer.length, size - total))) > 0) {
                        out.write(buffer, 0, n);
                        total += n;
                    }
                }
                // The listener runs on the worker thread, not the main thread.
                if (listener != null) listener.onPreloaded(url, file);
            } catch (Exception e) {
                // The lock is taken again because this code runs on the worker thread. Removing
                // the url lets a later call retry it.
                synchronized (this) {
                    tasks.remove(url);
                }
                file.delete();
                LogUtils.e(e);
                if (listener != null) listener.onError(url, e);
            }
        });
    }

    /**
     * Where the first bytes of this url are kept.
     */
    public File getCacheFile(String url) {
        Context context = VideoChatApp.get();
        File dir = new File(context.getCacheDir(), "video_preload");
        dir.mkdirs();
        // The folder is created on every call. The file name is the url's hash code in hex; for
        // example, hash 255 gives "ff".
        return new File(dir, Integer.toHexString(url.hashCode()));
    }
}
