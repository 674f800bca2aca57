package unnamed;

import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.network.Networking;

/**
 * The ad SDK (MoPub). Its requests go to the ad server that serverUrl names, or where the SDK
 * sends them while serverUrl is null.
 */
public class AdSdk {

    /**
     * Scheme, host and port of the ad server, e.g. "http://127.0.0.1:9300"; read once, by init.
     */
    public static String serverUrl;

    /**
     * Set when the app is on its way out; ads are no longer cached, loaded or shown then.
     */
    public static boolean exitApp;

    public static void init(Context context, String adUnitId, SdkInitializationListener listener) {
        if (serverUrl != null) {
            // Swaps only the scheme, host and port, and keeps path and query. It runs before
            // initializeSdk so the first requests go there too. serverUrl is a replacement string,
            // so a $ or \ in it is read as a group reference.
            Networking.getRequestQueue(context, url -> url.replaceFirst("^https?://[^/]+", serverUrl));
        }
        MoPub.initializeSdk(context, new SdkConfiguration.Builder(adUnitId).build(), listener);
    }

    public static boolean isSdkInitialized() {
        return MoPub.isSdkInitialized();
    }

    public static boolean isExitApp() {
        return exitApp;
    }
}
