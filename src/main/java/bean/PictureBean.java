/*
 * Adds a display name to PictureItem's fields.
 */
package bean;

import model.PictureItem;

/**
 * A picture file in the app's album, shown in My pictures.
 */
public class PictureBean extends PictureItem {
    public String name;
}
