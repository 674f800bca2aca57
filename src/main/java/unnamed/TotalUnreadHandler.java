package unnamed;

/**
 * Told the total of unread messages whenever it changes.
 */
public interface TotalUnreadHandler {
    /**
     * Receives the new total, not the change.
     */
    void onTotalUnreadCountChanged(int totalUnreadCount);
}
