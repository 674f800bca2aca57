package unnamed;

/**
 * The same messenger as EventBus (getDefault() is EventBus.getDefault()).
 */
public class AppMessenger extends EventBus {
    /**
     * Cannot be instantiated; getDefault() returns the shared EventBus instance.
     */
    private AppMessenger() {
    }
}
