package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's centre crop, for preview images that fill their view.
 */
public class ImageTransformation extends CenterCrop {
}
