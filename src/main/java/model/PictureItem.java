/*
 * Mutable holder for one picture's path and its ticked state; both fields are public and set
 * directly, with no checks.
 */
package model;

/**
 * A picture in My pictures: its file path and whether it is ticked.
 */
public class PictureItem {
    public String path;
    public boolean selected;
}
