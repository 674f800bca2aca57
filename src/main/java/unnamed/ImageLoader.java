package unnamed;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading is Glide: the chain after with() is Glide's RequestManager.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Glide ties requests to the context's lifecycle; with(View) follows the view's host instead.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
