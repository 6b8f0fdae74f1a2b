/*
 * Holds a crop option: its label, ratio, icon resource and selection flag, all set at
 * construction. Example: ratio 1.5 is 3:2.
 */
package bean;

/**
 * A crop ratio (width / height, -1 for free) with its label and icon.
 */
public class TailorBean {
    public String name;
    public float ratio;
    public int imgResId;
    public boolean select;

    public TailorBean(String name, float ratio, int imgResId, boolean select) {
        this.name = name;
        this.ratio = ratio;
        this.imgResId = imgResId;
        this.select = select;
    }
}
