package com.huawei.updatesdk.a.a.a;

import android.content.Context;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stands in for the Huawei update SDK's (not served) TLS socket factory maker; this one gives the
 * platform's default TLS context's factory.
 */
public class c {
    public static SSLSocketFactory a(Context context) throws NoSuchAlgorithmException {
        return SSLContext.getDefault().getSocketFactory();
    }
}
