package unnamed;

/**
 * The IM layer's fixed settings; the app sets the provider and the texts at start.
 */
public class ImConfig {
    public interface DeviceInfoProvider {
        String getPackageId();

        String getDeviceId();

        String getFcmDeviceToken();

        String getXiaomiToken();

        String getHuaweiToken();
    }

    public static DeviceInfoProvider deviceInfoProvider;
    // texts put on the caller's declined and not-answered call records
    public static String declineCallExtra;
    public static String noReplyCallExtra;
    /**
     * All timings here are in milliseconds.
     */
    public static long mediaCallTimeoutMs = 30_000;
    /**
     * Keep this below readerIdleMs: at 30 s against 90 s, two beats can go unanswered before the
     * link counts as dead.
     */
    public static long heartbeatIntervalMs = 30_000;
    // no frame read for this long means the link is dead (HeartbeatHandler reconnects)
    public static long readerIdleMs = 90_000;
    public static long reconnectDelayMs = 3_000;
    public static long permissionIntervalMs = 60_000;
    public static int protoVersion = 1;
}
