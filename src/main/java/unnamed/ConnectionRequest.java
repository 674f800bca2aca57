/*
 * Declares a pending request for a managed client connection that callers can abort or wait on, up
 * to a timeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.ManagedClientConnection;

public interface ConnectionRequest {
    void abortRequest();

    ManagedClientConnection getConnection(long timeout, TimeUnit timeUnit) throws InterruptedException, ConnectionPoolTimeoutException;
}
