/*
 * Fetches each gift file at most once into the app cache's "gift" folder, naming it by the URL's
 * last path segment. downloadGift returns early when getGiftFile's path already exists. Otherwise
 * it streams the response body into a ".part" file and renames that over the final path. The HTTP
 * call blocks, so it must run off the main thread.
 */
package unnamed;

import android.net.Uri;

import com.zalnotix.android.data.Injection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps gift animations in the app's cache folder "gift", fetched once each; call it off the main
 * thread.
 */
public class GiftDownloader {
    private static final GiftDownloader INSTANCE = new GiftDownloader();

    private final OkHttpClient client = new OkHttpClient();

    public static GiftDownloader get() {
        return INSTANCE;
    }

    public File getGiftFile(String url) {
        return new File(new File(Injection.getApplication().getCacheDir(), "gift"), Uri.parse(url).getLastPathSegment());
    }

    public void downloadGift(String url) {
        File file = getGiftFile(url);
        if (file.exists()) {
            return;
        }
        // Bytes land in the side file first, so a failed or cut-off download never leaves a file
        // at the final path, and the exists check retries it next time.
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LogUtils.w("GiftDownloader", "gift " + url + ": HTTP " + response.code());
                return;
            }
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            part.renameTo(file);
        } catch (IOException e) {
            LogUtils.w("GiftDownloader", e);
        }
    }
}
