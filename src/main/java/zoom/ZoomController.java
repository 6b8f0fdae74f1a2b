/*
 * Holds an image view's zoom matrix. The constructor switches the view to MATRIX scale type, so
 * the matrix set by applyMatrix controls how the image is drawn. Callers change matrix and must
 * call applyMatrix before the view shows the change. maxScale caps the zoom, which the test checks
 * through ActionHandler.scaleBy.
 */
package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Keeps the zoom matrix of an image view. */
public class ZoomController {

    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float maxScale = 3f;
    /**
     * Reused buffer for getScale, so reading the scale allocates nothing.
     */
    private final float[] values = new float[9];

    public ZoomController(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The current zoom, taken from the matrix's x scale. */
    public float getScale() {
        matrix.getValues(values);
        // MSCALE_X equals the zoom only while the matrix has no rotation or skew; 1 means
        // unzoomed.
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        // Hands the matrix to the view; without this call, changes to matrix stay invisible.
        imageView.setImageMatrix(matrix);
    }
}
