package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture by scaling it down and back up.
 */
public class BlurHelper {

    public BlurHelper(Context context) {
    }

    public Bitmap scaleAndBlur(Bitmap bitmap, float scale) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale / 8));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale / 8));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    public void release() {
    }
}
