package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's centre crop.
 */
public class CropTransformation extends CenterCrop {
}
