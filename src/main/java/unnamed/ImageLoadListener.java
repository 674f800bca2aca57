/*
 * Adapts Glide's RequestListener so subclasses receive each request's target wrapped in an
 * ImageTarget. Glide calls the two overrides, which wrap the target and forward to the abstract
 * pair.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestListener told with an ImageTarget.
 */
public abstract class ImageLoadListener<R> implements RequestListener<R> {

    public abstract boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource);

    public abstract boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<R> target, boolean isFirstResource) {
        // A new wrapper is made for each callback, so two callbacks of one load never share an
        // ImageTarget instance. The boolean goes back to Glide, where true means the listener has
        // handled the result.
        return onLoadFailed(e, model, new ImageTarget<>(target), isFirstResource);
    }

    @Override
    public boolean onResourceReady(@NonNull R resource, @NonNull Object model, Target<R> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, new ImageTarget<>(target), dataSource, isFirstResource);
    }
}
