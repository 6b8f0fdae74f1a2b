/*
 * Bounds an LruCache in kilobytes: maxSize is an eighth of the heap in KB, and sizeOf charges each
 * bitmap in KB, so the two units match.
 */
package app.media2;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Thumbnails by Uri string, bounded to an eighth of the heap (sizes in KB). */
public class ThumbnailCache extends LruCache<String, Bitmap> {

    public ThumbnailCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Integer division rounds down, so a bitmap under 1 KB counts as 0.
        return value.getByteCount() / 1024;
    }
}
