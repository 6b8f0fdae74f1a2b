/*
 * Holds one filter entry for a list: its label, the drawable resource of its preview, and a
 * selection flag that starts false.
 */
package app.bean;

/**
 * A filter's name and preview image, and whether it is the chosen one.
 */
public class FilterItem {
    public String name;
    public int drawableRes;
    public boolean selected;

    public FilterItem(String name, int drawableRes) {
        this.name = name;
        this.drawableRes = drawableRes;
    }
}
