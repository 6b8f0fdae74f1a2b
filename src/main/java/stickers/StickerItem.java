/*
 * Pairs a sticker bitmap with its placement matrix, which starts as the identity matrix.
 */
package stickers;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A sticker bitmap and the matrix placing it on the sticker view. */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
