package unnamed;

/**
 * Told when a float notice is tapped.
 */
public interface NotificationClickListener {
    /**
     * Takes no arguments, so the listener cannot tell which notice was tapped.
     */
    void onNotificationClick();
}
