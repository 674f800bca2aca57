package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends a heartbeat on the connection every ImConfig.heartbeatIntervalMs from its creation until
 * cancel(); the server's answers keep the link from going reader-idle.
 */
public class HeartbeatReporter {
    /**
     * A daemon thread, so it never keeps the process alive; the first beat goes one interval after
     * creation.
     */
    private final Timer timer = new Timer("im-heartbeat", true);

    public HeartbeatReporter(ImConnection connection) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                connection.sendHeartbeat();
            }
        }, ImConfig.heartbeatIntervalMs, ImConfig.heartbeatIntervalMs);
    }

    public void cancel() {
        timer.cancel();
    }
}
