package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions.
 */
public class ImageRequestOptions extends RequestOptions {
}
