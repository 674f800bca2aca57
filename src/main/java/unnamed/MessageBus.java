package unnamed;

/**
 * The same messenger as EventBus (getDefault() is EventBus.getDefault()).
 */
public class MessageBus extends EventBus {
    /**
     * Cannot be created; it is reached through getDefault().
     */
    private MessageBus() {
    }
}
