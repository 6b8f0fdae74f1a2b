/*
 * Holds the plane and bitmap geometry, a 256-entry palette and the raw pixel bytes read so far of
 * one object.
 */
package app.subtitle;

import buffer.ParsableByteArray;

/** What DvbSubtitleDecoder has read so far of the current object. */
public final class DvbDisplayState {

    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
    /** ARGB by palette index. */
    public final int[] colors = new int[256];
    /**
     * Tells whether colors holds a palette yet; until then the array is all zero.
     */
    public boolean colorsSet;
    /** Pixel data received; grows to the object's declared size. */
    public final ParsableByteArray bitmapData = new ParsableByteArray(0, false);
}
