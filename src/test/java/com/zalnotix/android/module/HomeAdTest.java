package com.zalnotix.android.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.splash.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AdServer;

/**
 * The home screen's ad, from the launcher, with the ad stand-in holding the ads of the home ad unit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdTest extends ApiTestBase {

    /**
     * This is shared by the class and started once, because the app reads the ad settings as it
     * starts.
     */
    private static AdServer ads;

    /**
     * The ad settings are read as the app starts, before the test's own setup.
     */
    @BeforeClass
    public static void startAds() throws IOException {
        // Port 0 lets the system pick a free port. The URL passed on carries the chosen one.
        ads = AdServer.start(0);
        System.setProperty(VideoChatApp.AD_URL, ads.url());
        System.setProperty(VideoChatApp.AD_BANNER_UNIT, "home-1");
    }

    @AfterClass
    public static void stopAds() {
        // System properties are JVM-wide, so they are cleared here to keep later classes from
        // reading this server's address.
        System.clearProperty(VideoChatApp.AD_URL);
        System.clearProperty(VideoChatApp.AD_BANNER_UNIT);
        ads.stop();
    }

    @Test
    public void homeScreenShowsTheAdWhileOneIsLeft() throws Exception {
        // granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Only one ad is filled for the unit. The first home screen takes it, and the second finds
        // none.
        ads.fill("home-1", "Home ad", "imp-home");
        signIn("device-1");
        Intent home = AppStartTest.await(Robolectric.buildActivity(SplashActivity.class).setup().get());

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, home).setup();
        ViewGroup container = first.get().findViewById(R.id.ad_container);
        // Each poll moves the looper clock 20 ms, so the SDK's image delivery can proceed while
        // waiting.
        until(onAdClock(() -> container.getChildCount() > 0));
        TextView title = container.findViewById(com.common.ads.R.id.native_title);
        assertEquals("Home ad", title.getText().toString());
        // scrolled to, the ad is seen long enough for its impression
        ((ScrollView) first.get().findViewById(R.id.btn_settings).getParent().getParent()).scrollTo(0, container.getTop());
        // Polling on the ad clock lets the visible time build up until the impression is sent.
        until(onAdClock(() -> ads.requests().contains("/imp/imp-home")));
        title.performClick();
        until(() -> ads.requests().contains("/clk/imp-home"));
        first.pause().stop().destroy();

        // no ad left: the next home screen stays without one
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class, home).setup();
        // The unit must be requested twice, once per home screen. Waiting for the second request
        // proves the empty answer was asked for.
        until(() -> ads.requests().stream().filter("/m/ad home-1"::equals).count() == 2);
        // One more second on the looper gives a late ad view time to be added before the container
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, next.get().<ViewGroup>findViewById(R.id.ad_container).getChildCount());
        next.pause().stop().destroy();
    }

    /**
     * The condition, checked after 20 ms more of the main looper's clock (about the real time the
     * loop waits): the ad SDK delivers its images and counts an impression by that clock.
     */
    private static BooleanSupplier onAdClock(BooleanSupplier condition) {
        // The clock moves before each check, so until's repeated polls add up to elapsed time on
        // the ad clock.
        return () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        };
    }
}
