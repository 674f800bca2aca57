/*
 * Glide transformation that rounds corners by a fixed pixel radius. equals, hashCode and the
 * disk-cache key all depend on the radius, so Glide reuses cached results for the same radius and
 * keeps different radii apart.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners with the given radius in pixels (Glide's RoundedCorners, which is final).
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Fixed bytes written into the disk-cache key before the radius.
     */
    private static final byte[] ID = "unnamed.RoundedCornersTransformation".getBytes(StandardCharsets.UTF_8);

    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the radius applies to the bitmap as Glide hands it
        // over.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Matches equals because equal radii give equal hashes; radius 8 gives 255.
        return 31 * radius + 7;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is written as four big-endian bytes; for example, 16 gives 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
