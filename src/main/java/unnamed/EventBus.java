package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's messenger. A receiver registers under a token (tokens match by equals): an Action for
 * sendNoMsg(token), or a typed consumer for send(message, token). Delivery is synchronous on the
 * sender's thread. AppEventBus, MessageBus and AppMessenger are this class under other names, so all
 * four reach the one registry.
 */
public class EventBus {

    public interface Consumer<T> {
        void call(T t);
    }

    private static final EventBus DEFAULT = new EventBus();

    /**
     * Senders iterate a snapshot. A receiver that registers or unregisters during delivery does
     * not change the delivery in progress.
     */
    private final CopyOnWriteArrayList<Registration> registrations = new CopyOnWriteArrayList<>();

    protected EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object recipient, Object token, Action action) {
        // Registering the same action twice means it is called twice.
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Object token, Class<T> type, Consumer<T> consumer) {
        registrations.add(new Registration(recipient, token, type, null, consumer));
    }

    public void sendNoMsg(Object token) {
        for (Registration r : registrations) {
            if (r.action != null && r.token.equals(token)) {
                r.action.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration r : registrations) {
            // The message must be an instance of the registered type; a null message reaches no
            // consumer.
            if (r.consumer != null && r.token.equals(token) && r.type.isInstance(message)) {
                ((Consumer<Object>) r.consumer).call(message);
            }
        }
    }

    /**
     * Removes every registration of recipient, matched by identity rather than equals.
     */
    public void unregister(Object recipient) {
        for (Registration r : registrations) {
            if (r.recipient == recipient) {
                registrations.remove(r);
            }
        }
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final Action action;
        final Consumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, Action action, Consumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
