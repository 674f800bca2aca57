package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaUtils {

    /** How far the touch area reaches past each edge of the view. */
    private static final float EXPAND_DP = 10;

    private TouchAreaUtils() {
    }

    /**
     * Lets taps just outside a small view reach it, through a touch delegate on its parent. The
     * bounds are read after layout.
     */
    public static void expandTouchArea(View view) {
        // The view must already have a parent, or this throws.
        View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            int px = DensityUtils.dp2px(EXPAND_DP);
            bounds.inset(-px, -px);
            // A parent holds one delegate, so expanding a second child of it replaces the first.
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
