package unnamed;

import com.bumptech.glide.request.target.Target;

/**
 * The Glide target a load was for.
 */
public class ImageTarget<R> {
    /**
     * Glide's own target, kept as given so callers can act on it.
     */
    public final Target<R> target;

    public ImageTarget(Target<R> target) {
        this.target = target;
    }
}
