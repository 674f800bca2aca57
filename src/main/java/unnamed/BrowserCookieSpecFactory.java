/*
 * Builds a BrowserCompatSpec for each call. When params is given, its
 * http.protocol.cookie-datepatterns value becomes the spec's date patterns.
 */
package unnamed;

import java.util.Collection;

import org.apache.http.annotation.Immutable;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.impl.cookie.BrowserCompatSpec;
import org.apache.http.params.HttpParams;

@Immutable
public class BrowserCookieSpecFactory implements CookieSpecFactory {
    @Override
    public CookieSpec newInstance(HttpParams params) {
        if (params != null) {
            String[] patterns = null;
            // The value is cast to a raw Collection. If it is absent, patterns stays null and the
            // spec is built with null patterns.
            Collection<?> param = (Collection) params.getParameter("http.protocol.cookie-datepatterns");
            if (param != null) {
                patterns = new String[param.size()];
                // Fills the pre-sized array. Any element that is not a String makes toArray throw
                // ArrayStoreException.
                patterns = param.toArray(patterns);
            }
            return new BrowserCompatSpec(patterns);
        }
        return new BrowserCompatSpec();
    }
}
