package unnamed;

/**
 * Told the total of unread messages whenever it changes.
 */
public interface OnTabSelectedListener {
    void onTotalUnreadCountChanged(int totalUnreadCount);
}
