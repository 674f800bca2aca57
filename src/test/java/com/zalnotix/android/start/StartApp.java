package com.zalnotix.android.start;

import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.stub.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import standin.AdServer;
import standin.ImServer;
import unnamed.DynamicDomainManager;

/**
 * The README's start command: starts the API, IM and ad stand-ins on this machine (the ad one with
 * an ad for the home screen's ad unit), points the app at them and runs the app in Robolectric from
 * its manifest until the first screen shows (FirstScreen prints its texts and writes its screenshot).
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        ApiServer api = new ApiServer(0);
        ImServer im = new ImServer(20);
        String imAddress = im.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        // These properties must be in place before FirstScreen starts the app below.
        System.setProperty(DynamicDomainManager.BASE_URL, api.url());
        System.setProperty(VideoChatApp.IM_ADDRESS, imAddress);
        AdServer ads = AdServer.start(0);
        // The unit name matches AD_BANNER_UNIT below, so the home banner's request gets this fill.
        ads.fill("home-banner", "Ad home-banner", "home-banner-1");
        System.setProperty(VideoChatApp.AD_URL, ads.url());
        System.setProperty(VideoChatApp.AD_BANNER_UNIT, "home-banner");
        System.out.println("API stand-in at " + api.url() + ", IM stand-in at " + imAddress + ", ad stand-in at " + ads.url());
        Result result = JUnitCore.runClasses(FirstScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        api.stop();
        im.stop();
        ads.stop();
        // Exits 0 only if FirstScreen ran without failure. System.exit also ends the JVM if other
        // threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
