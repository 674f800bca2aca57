/*
 * Checks two HTTP helpers: ByteCounter keeps a running total and resets it, and
 * BrowserCookieSpecFactory parses a cookie's expires attribute with the date patterns given in its
 * HttpParams.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.apache.http.Header;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.junit.Test;

import java.util.Collections;

public class ApacheHttpPiecesTest {

    @Test
    public void byteCounterAddsUpAndResets() {
        ByteCounter counter = new ByteCounter();
        counter.incrementBytesTransferred(100);
        counter.incrementBytesTransferred(28);
        // The two increments add up: 100 + 28 = 128.
        assertEquals(128, counter.getBytesTransferred());
        counter.reset();
        assertEquals(0, counter.getBytesTransferred());
    }

    @Test
    public void cookieSpecReadsExpiryWithTheDatePatternsOfItsParams() throws Exception {
        HttpParams params = new BasicHttpParams();
        // The factory is expected to read its date patterns from this key; the pattern
        // "yyyy/MM/dd" matches the slash-separated date in the header.
        params.setParameter("http.protocol.cookie-datepatterns", Collections.singletonList("yyyy/MM/dd"));
        Header header = new BasicHeader("Set-Cookie", "id=1; expires=2040/01/02");
        CookieOrigin origin = new CookieOrigin("localhost", 80, "/", false);
        BrowserCookieSpecFactory factory = new BrowserCookieSpecFactory();
        assertNotNull(factory.newInstance(params).parse(header, origin).get(0).getExpiryDate());
        try {
            // Without params the spec uses only its own patterns, and parsing the same header must
            // throw MalformedCookieException.
            factory.newInstance(null).parse(header, origin);
            fail("the browser's own date patterns read no such date");
        } catch (MalformedCookieException expected) {
        }
    }
}
