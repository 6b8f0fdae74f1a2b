/*
 * Holds a sticker drawable resource; select starts false until the caller sets it.
 */
package bean;

/**
 * A sticker image and whether it carries the mark.
 */
public class StickerBean {
    public int drawable;
    public boolean select;

    public StickerBean(int drawable) {
        this.drawable = drawable;
    }
}
