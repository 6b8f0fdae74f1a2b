/*
 * Stores nine floats, copied both on the way in and on the way out, and inverts them by cofactors.
 * TailorSaveTask uses the inverse to take a crop frame from screen to image pixels. A static
 * identity instance also owns the shared ThumbnailCache, reached through getInstance().
 */
package app.media2;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A 3x3 matrix in android.graphics.Matrix value order (row by row), and the shared instance that
 * holds the thumbnail cache.
 */
public class ImageMatrix {

    private static final ImageMatrix INSTANCE =
            new ImageMatrix(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1}, new ThumbnailCache());

    /** Only the shared instance has one. */
    public final LruCache<String, Bitmap> cache;
    private final float[] values;

    public ImageMatrix(float[] values) {
        this(values, null);
    }

    private ImageMatrix(float[] values, LruCache<String, Bitmap> cache) {
        this.values = values.clone();
        this.cache = cache;
    }

    public static ImageMatrix getInstance() {
        return INSTANCE;
    }

    /** The inverse through the adjugate over the determinant. */
    public ImageMatrix inverse() {
        float[] m = values;
        float a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        // Expands along the first row. A det of 0 makes the entries infinite or NaN, because float
        // division does not throw.
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        // Example: scale 2 with translate 10 (2,0,10, 0,2,10, 0,0,1) has det 4 and inverts to
        // 0.5,0,-5, 0,0.5,-5, 0,0,1.
        return new ImageMatrix(new float[] {
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }

    /**
     * Returns a copy, so callers cannot change this matrix through it.
     */
    public float[] toArray() {
        return values.clone();
    }
}
