/*
 * Declares a converter that turns an Apache HTTP response into a value of type T.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;

public interface ResponseHandler<T> {
    T handleResponse(HttpResponse httpReply) throws ClientProtocolException, IOException;
}
