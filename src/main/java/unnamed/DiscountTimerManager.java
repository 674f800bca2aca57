package unnamed;

import android.os.CountDownTimer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The countdown of the limited discount offer. Screens register a listener under their own key;
 * a later registration under the same key replaces the earlier one.
 */
public class DiscountTimerManager {
    private static final DiscountTimerManager INSTANCE = new DiscountTimerManager();

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * TickListener under another name.
     */
    public interface TimerCallback extends TickListener {
    }

    private final Map<String, TickListener> listeners = new LinkedHashMap<>();
    private CountDownTimer timer;
    /**
     * True from a positive start until onFinish. A cancel does not reset it in the timer, but a
     * later non-positive start does.
     */
    private boolean start;

    public static DiscountTimerManager get() {
        return INSTANCE;
    }

    public boolean isStart() {
        return start;
    }

    /**
     * Starts the offer countdown over millis; nothing starts when no time is left.
     */
    public void startTimer(long millis) {
        if (timer != null) {
            // A restart replaces the running countdown. cancel() does not call onFinish, so
            // listeners aren't told.
            timer.cancel();
        }
        // Zero or a negative value leaves the old countdown cancelled and start false.
        start = millis > 0;
        if (!start) {
            return;
        }
        // Ticks every 1000 ms. CountDownTimer calls back on the thread that starts it, which needs
        // a Looper.
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Loops over an array copy, so a listener may unregister during its own callback.
                for (TickListener listener : listeners.values().toArray(new TickListener[0])) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                start = false;
                for (TickListener listener : listeners.values().toArray(new TickListener[0])) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    public void registerTickTimer(String key, TickListener listener) {
        // Any listener already stored under key is replaced.
        listeners.put(key, listener);
    }

    public void unRegisterTickTimer(String key) {
        listeners.remove(key);
    }
}
