package com.zalnotix.android.start;

import com.zalnotix.android.stub.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import standin.ImServer;
import unnamed.DynamicDomainManager;

/**
 * The README's start command: starts the API and IM stand-ins on this machine, points the app at
 * them and runs the app in Robolectric from its manifest until the first screen shows
 * (FirstScreen prints its texts and writes its screenshot).
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        ApiServer api = new ApiServer(0);
        ImServer im = new ImServer(20);
        String imAddress = im.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        System.setProperty(DynamicDomainManager.BASE_URL, api.url());
        System.setProperty("im.address", imAddress);
        System.out.println("API stand-in at " + api.url() + ", IM stand-in at " + imAddress);
        Result result = JUnitCore.runClasses(FirstScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        api.stop();
        im.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
