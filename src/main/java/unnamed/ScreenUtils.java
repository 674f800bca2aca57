package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size. ScreenUtils and ScreenHelper are this class under other names.
 */
public class ScreenUtils {

    protected ScreenUtils() {
    }

    public static int getScreenWidth() {
        // System metrics, not tied to a context. getScreenWidthPixels follows the given context's
        // resources instead.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
