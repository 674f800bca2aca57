package unnamed;

import android.app.Activity;

public class ActivityUtils {

    /**
     * True while the activity is there and neither finishing nor destroyed.
     */
    public static boolean isActivityRunning(Activity activity) {
        // A null activity counts as not running.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
