/*
 * Holds a mosaic pattern's drawable resource id and a selection flag, both given at construction.
 */
package bean;

/**
 * A mosaic pattern and whether it is the chosen one.
 */
public class MosaicBean {
    public int imgResId;
    public boolean select;

    public MosaicBean(int imgResId, boolean select) {
        this.imgResId = imgResId;
        this.select = select;
    }
}
