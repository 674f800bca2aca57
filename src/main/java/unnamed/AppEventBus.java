package unnamed;

/**
 * The app's event bus under another name.
 */
public class AppEventBus {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
