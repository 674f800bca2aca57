/*
 * Tests AdsManager's native and native-banner ads, impression tracking, caching and logging of the
 * ad activity's source, with the SDK's requests answered by a local AdServer that each test fills
 * per ad unit. setUp lays out three equal FrameLayouts as ad containers and initialises the SDK
 * once. waitFor advances the main looper while the SDK's threads reach the server, and every test
 * ends with ads.release(). Events records each callback as a string, so a test can compare whole
 * sequences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mopub.mobileads.MoPubFullscreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.AdServer;

/**
 * The ad jobs through AdsManager and the MoPub SDK, whose requests go to the ad stand-in. One
 * stand-in serves the class: the SDK keeps its request queue, and so the address, for the process.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /**
     * Static, so every later test reuses the first server, and AdSdk.serverUrl is set only once.
     */
    private static AdServer server;

    /**
     * A singleton shared by all tests; tearDown releases it so that listeners and cached ads do
     * not leak into the next test.
     */
    private final AdsManager ads = AdsManager.getInstance();
    private Activity activity;
    /**
     * Holds three containers indexed 0 to 2; the tests fill them by index, and title(i) looks
     * inside container i.
     */
    private final List<FrameLayout> containers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = AdServer.start(0);
            AdSdk.serverUrl = server.url();
        }
        // Reset at the start of each test, because hasCacheShowAndReleaseBehaveAsAdsManagerSays
        // sets this flag partway through.
        AdSdk.exitApp = false;
        // granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // visible() attaches the activity's window, so views added later are laid out and shown.
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < 3; i++) {
            FrameLayout container = new FrameLayout(activity);
            // Width 0 with weight 1 gives each of the three containers a third of the row's width.
            row.addView(container, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            containers.add(container);
        }
        activity.setContentView(row);
        // The SDK stays initialised for the whole process, so only the first test runs init and
        // waits for it to finish.
        if (!AdSdk.isSdkInitialized()) {
            AdSdk.init(activity, "init-unit", null);
            waitFor(AdSdk::isSdkInitialized);
        }
    }

    @After
    public void tearDown() {
        ads.release();
    }

    @Test
    public void startingAnAdActivityNamesItsSource() {
        ads.registerActivityLifecycle(RuntimeEnvironment.getApplication());
        ShadowLog.clear();
        Robolectric.buildActivity(Activity.class).create().start();
        // A plain Activity must not produce a log message equal to that text; logged compares
        // whole messages.
        assertFalse(logged("当前广告平台是"));
        Robolectric.buildActivity(MoPubFullscreenActivity.class).create().start();
        // Starting MoPub's fullscreen activity must log the message that ends in "mopub" under
        // AdLogger.TAG.
        assertTrue(logged("当前广告平台是：mopub"));
    }

    @Test
    public void impressionsReachTheTrackerOncePerImpressionId() {
        String[] units = {"imp-1", "imp-2", "imp-3"};
        // Units imp-1 and imp-2 share the impression id imp-x, so the three ads carry two distinct
        // ids and the tracker should see two entries.
        server.fill("imp-1", "One", "imp-x");
        server.fill("imp-2", "Two", "imp-x");
        server.fill("imp-3", "Three", "imp-y");
        ads.initialize(activity, new String[0], new String[0], units, new String[0]);
        List<Map<String, Object>> tracked = new ArrayList<>();
        ads.setTrackImpressionListener(tracked::add);
        for (String unit : units) {
            ads.cacheNativeAd(unit);
        }
        waitFor(() -> ads.hasNativeAd("imp-1") && ads.hasNativeAd("imp-2") && ads.hasNativeAd("imp-3"));
        for (int i = 0; i < units.length; i++) {
            ads.showNativeAd(units[i], containers.get(i), new Events());
        }
        // The tracker stops at two entries, but the server still receives three impression
        // requests, one for each ad shown.
        waitFor(() -> tracked.size() == 2);
        waitFor(() -> server.requests().stream().filter(r -> r.matches("/imp/imp-[xy]")).count() == 3);
        assertEquals(2, tracked.size());
        // The first tracked entry is imp-x and names imp-1, the first unit shown with that id.
        assertEquals("imp-x", tracked.get(0).get("id"));
        assertEquals("imp-1", tracked.get(0).get("adunit_id"));
        assertEquals("imp-y", tracked.get(1).get("id"));
        assertEquals(0.001, tracked.get(1).get("publisher_revenue"));
    }

    @Test
    public void nativeAndNativeBannerAdsShowAndReportShowAndClick() {
        server.fill("native-1", "Native A", "imp-a");
        server.fill("banner-1", "Banner B", "imp-b");
        // The third array is read as native units and the fourth as native-banner units, which is
        // also how the other tests pass them.
        ads.initialize(activity, new String[0], new String[0], new String[]{"native-1"}, new String[]{"banner-1"});
        Events nativeEvents = new Events();
        Events bannerEvents = new Events();
        ads.showNativeAd("native-1", containers.get(0), nativeEvents);
        ads.showNativeBannerAd("banner-1", 0, containers.get(1), bannerEvents);
        waitFor(() -> nativeEvents.list.contains("show") && bannerEvents.list.contains("show"));
        // The clicks come only after both ads have reported show, so each callback list must end
        // loaded, show, click in that order.
        title(0).performClick();
        title(1).performClick();
        assertEquals("Native A", title(0).getText().toString());
        assertEquals("Banner B", title(1).getText().toString());
        assertEquals(List.of("loaded", "show", "click"), nativeEvents.list);
        assertEquals(List.of("loaded", "show", "click"), bannerEvents.list);
        // Click requests go to /clk/ followed by the impression id, and they arrive
        // asynchronously, so the test waits for them.
        waitFor(() -> server.requests().containsAll(List.of("/clk/imp-a", "/clk/imp-b")));
    }

    @Test
    public void aLoadWithoutFillReachesOnFailed() {
        // The server was given no fill for empty-1 or empty-2, so both loads come back without an
        // ad.
        ads.initialize(activity, new String[0], new String[0], new String[]{"empty-1"}, new String[]{"empty-2"});
        Events nativeEvents = new Events();
        Events bannerEvents = new Events();
        ads.showNativeAd("empty-1", containers.get(0), nativeEvents);
        ads.showNativeBannerAd("empty-2", 0, containers.get(1), bannerEvents);
        waitFor(() -> !nativeEvents.list.isEmpty() && !bannerEvents.list.isEmpty());
        // isPreload is false because the failed load was started by a show call and not by
        // cacheNativeAd.
        assertEquals(List.of("failed false"), nativeEvents.list);
        assertEquals(List.of("failed false"), bannerEvents.list);
        // A failed ad adds no view to either container.
        assertEquals(0, containers.get(0).getChildCount() + containers.get(1).getChildCount());
    }

    @Test
    public void hasCacheShowAndReleaseBehaveAsAdsManagerSays() {
        server.fill("cache-1", "Cached", "imp-c");
        ads.initialize(activity, new String[0], new String[0], new String[]{"cache-1"}, new String[0]);
        List<Map<String, Object>> tracked = new ArrayList<>();
        ads.setTrackImpressionListener(tracked::add);
        // no ads while the app is on its way out
        AdSdk.exitApp = true;
        ads.cacheNativeAd("cache-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(server.requests().contains("/m/ad cache-1"));
        AdSdk.exitApp = false;
        // the request waits a second
        ads.cacheNativeAd("cache-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(server.requests().contains("/m/ad cache-1"));
        waitFor(() -> ads.hasNativeAd("cache-1"));
        // a cached ad shows without a new request, once
        Events events = new Events();
        // A cached ad is shown at once: the title is already set when this call returns, and the
        // cache entry is used up, so hasNativeAd becomes false.
        ads.showNativeAd("cache-1", containers.get(0), events);
        assertEquals("Cached", title(0).getText().toString());
        assertFalse(ads.hasNativeAd("cache-1"));
        // after release its impression reaches the ad's callback but no longer the tracker
        ads.release();
        waitFor(() -> events.list.contains("show"));
        // The last two requests are the one ad request and then its impression, so showing the ad
        // from the cache made no second ad request.
        assertEquals(List.of("/m/ad cache-1", "/imp/imp-c"), server.requests().subList(server.requests().size() - 2, server.requests().size()));
        assertTrue(tracked.isEmpty());
    }

    private TextView title(int container) {
        return containers.get(container).findViewById(com.common.ads.R.id.native_title);
    }

    /**
     * Compares whole messages under AdLogger.TAG, so a message matches only if it equals the
     * argument exactly.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag(AdLogger.TAG).stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * Records each AdCallback call as a string; isPreload is part of the failed entry.
     */
    private static class Events implements AdCallback {
        final List<String> list = new ArrayList<>();

        @Override
        public void onLoaded() {
            list.add("loaded");
        }

        @Override
        public void onFailed(boolean isPreload) {
            list.add("failed " + isPreload);
        }

        @Override
        public void onError() {
            list.add("error");
        }

        @Override
        public void onShow() {
            list.add("show");
        }

        @Override
        public void onClosed() {
            list.add("closed");
        }

        @Override
        public void onClick() {
            list.add("click");
        }
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, while the SDK's network threads work.
     */
    private static void waitFor(BooleanSupplier condition) {
        // Runs up to 500 rounds, each 50 ms of looper clock plus 20 ms of real sleep. That comes
        // to 25 s of looper time and at least 10 s of real time before the final check fails the
        // test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt while waiting fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checks the condition once more, so a timeout fails the test rather than returning
        // without notice.
        assertTrue(condition.getAsBoolean());
    }
}
