package unnamed;

/**
 * ObservableListCallbacks under another name.
 */
public class ListCallbackUtils extends ObservableListCallbacks {
    /**
     * Cannot be created; it is used through its class name.
     */
    private ListCallbackUtils() {
    }
}
