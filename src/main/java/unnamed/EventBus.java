package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one event bus (AppEventBus, MessageBus and AppMessenger reach it too). An event sent
 * under a class key reaches the observers registered under that key; a token sent with
 * sendNoMsg runs the actions registered under it. Observers are told on the main thread.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Entry> entries = new ArrayList<>();

    private static class Entry {
        final Object owner;
        final Object key;
        final Observer<Object> observer;

        Entry(Object owner, Object key, Observer<Object> observer) {
            this.owner = owner;
            this.key = key;
            this.observer = observer;
        }
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> void register(Object owner, Class<?> key, Class<T> type, Observer<T> observer) {
        entries.add(new Entry(owner, key, (Observer<Object>) observer));
    }

    public synchronized void register(Object owner, String token, Runnable action) {
        entries.add(new Entry(owner, token, event -> action.run()));
    }

    public synchronized void unregister(Object owner) {
        entries.removeIf(entry -> entry.owner == owner);
    }

    public <T> void send(T event, Class<T> key) {
        dispatch(key, event);
    }

    public void sendNoMsg(String token) {
        dispatch(token, null);
    }

    private void dispatch(Object key, Object event) {
        List<Observer<Object>> observers = new ArrayList<>();
        synchronized (this) {
            for (Entry entry : entries) {
                if (entry.key.equals(key)) {
                    observers.add(entry.observer);
                }
            }
        }
        Runnable deliver = () -> {
            for (Observer<Object> observer : observers) {
                observer.onChanged(event);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
