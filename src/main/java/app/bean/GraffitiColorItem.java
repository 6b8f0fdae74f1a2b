/*
 * Holds one pen colour as a string, with a selection flag that the caller sets when building it.
 */
package app.bean;

/**
 * A pen colour (#AARRGGBB) and whether it is the chosen one.
 */
public class GraffitiColorItem {
    public String color;
    public boolean isSelected;

    public GraffitiColorItem(String color, boolean isSelected) {
        this.color = color;
        this.isSelected = isSelected;
    }
}
