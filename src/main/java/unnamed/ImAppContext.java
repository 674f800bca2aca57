/*
 * Singleton holding the application Context; init keeps getApplicationContext() rather than the
 * context it is given, and getContext returns null until init runs.
 */
package unnamed;

import android.content.Context;

public class ImAppContext {
    private static final ImAppContext INSTANCE = new ImAppContext();
    private Context context;

    public static ImAppContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
