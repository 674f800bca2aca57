package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture: scaled down by a factor, then a box blur across and down.
 */
public class BlurHelper {

    private static final int RADIUS = 10;

    public BlurHelper(Context context) {
    }

    public Bitmap scaleAndBlur(Bitmap source, float scale) {
        // Never below 1 pixel. For example, 400x300 at scale 0.25 gives 100x75.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // The copy is mutable ARGB_8888; setPixels needs a mutable bitmap.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        blur(pixels, tmp, width, height, 1, width);
        // The second pass runs on the first's output, with lines of length height and step width,
        // so it blurs down the columns.
        blur(tmp, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel with its RADIUS neighbours on both sides along lines of the given length;
     * step moves along a line, lineStep to the next line.
     */
    private static void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Near an edge the window is cut, and n counts only the pixels it holds. Pixel 0
                // averages 11 pixels, a middle one 21.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int c = in[start + k * step];
                    // >>> keeps alpha from sign extension; >> and the mask do the same for the
                    // other channels. The largest sum, 21*255, fits in an int.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each channel's average.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    public void release() {
    }
}
