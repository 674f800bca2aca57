package com.huawei.updatesdk.a.a.c.b;

import android.content.Context;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Stands in for the Huawei update SDK's (not served) proxy helper: whether a proxy is set, and that
 * proxy, read from the http.proxyHost and http.proxyPort settings.
 */
public class b {
    public static boolean b(Context context) {
        return System.getProperty("http.proxyHost") != null;
    }

    public static Proxy a() {
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(
                System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80)));
    }
}
