/*
 * Builds configured URL connections through one lazily created shared instance. The connection
 * method asks b() whether to route through a proxy, applies fixed request settings, and for HTTPS
 * installs a socket factory built from the same shared value the proxy check reads.
 */
package com.huawei.updatesdk.a.b.b;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class c {
    public static volatile c a;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized c a() {
        if (a == null) {
            a = new c();
        }
        return a;
    }

    /**
     * Returns null when the check fails, which the caller treats as a direct connection.
     */
    private Proxy b() {
        return com.huawei.updatesdk.a.a.c.b.b.b(com.huawei.updatesdk.a.b.a.a.a().b()) ? com.huawei.updatesdk.a.a.c.b.b.a() : null;
    }

    // Opens a connection with fixed timeouts, an optional proxy and strict hostname checks for HTTPS.
    public HttpURLConnection a(String urlString) throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IllegalAccessException {
        URL url = new URL(urlString);
        Proxy proxy = b();
        // Branches because openConnection(Proxy) rejects a null proxy.
        HttpURLConnection httpURLConnection = (HttpURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
        // Milliseconds: 7 s to connect, 10 s between reads.
        httpURLConnection.setConnectTimeout(7000);
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        // Asks for an uncompressed body, so the bytes read are the body as stored.
        httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
        httpURLConnection.setInstanceFollowRedirects(true);
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            httpsURLConnection.setSSLSocketFactory(com.huawei.updatesdk.a.a.a.c.a(com.huawei.updatesdk.a.b.a.a.a().b()));
            httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }
        // Not yet connected, so callers can still adjust settings.
        return httpURLConnection;
    }
}
