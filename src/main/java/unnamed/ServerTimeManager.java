package unnamed;

/**
 * The time the app goes by, epoch milliseconds.
 */
public class ServerTimeManager {
    private static final ServerTimeManager INSTANCE = new ServerTimeManager();

    public static ServerTimeManager get() {
        return INSTANCE;
    }

    public long getRealTime() {
        // The device clock; changing the device time changes this value.
        return System.currentTimeMillis();
    }
}
