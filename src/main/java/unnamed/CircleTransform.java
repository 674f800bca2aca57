package unnamed;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide's circle crop.
 */
public class CircleTransform extends CircleCrop {
}
