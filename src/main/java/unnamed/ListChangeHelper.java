package unnamed;

/**
 * ObservableListCallbacks under another name.
 */
public class ListChangeHelper extends ObservableListCallbacks {
    /**
     * Cannot be created; it is used through its class name.
     */
    private ListChangeHelper() {
    }
}
