package unnamed;

import java.net.URI;

import org.apache.http.HttpMessage;

/**
 * An HTTP message that also has a method and a target URI.
 */
public interface HttpRequest extends HttpMessage {

    /**
     * Returns the request method.
     */
    String getMethod();

    /**
     * Returns the request URI.
     */
    URI getURI();
}
