package unnamed;

/**
 * Told when a float notice goes away: byUser is true for a swipe.
 */
public interface DismissListener {
    /**
     * byUser is false when the notice goes away any other way.
     */
    void onDismiss(boolean byUser);
}
