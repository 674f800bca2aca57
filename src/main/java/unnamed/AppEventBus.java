package unnamed;

/**
 * The same messenger as EventBus (getDefault() is EventBus.getDefault()).
 */
public class AppEventBus extends EventBus {
    /**
     * Not to be made; use getDefault.
     */
    private AppEventBus() {
    }
}
