/*
 * Carries the picker settings in a static field. The defaults allow picking 1 to 9 items, and the
 * caller sets the mode and the listener.
 */
package app.select;

import select.ResultCallback;

/**
 * The picker's settings, shared through instance: what may be picked, how many, and who gets the
 * chosen items.
 */
public final class SelectOptions {

    public static SelectOptions instance;

    public int mode;
    public int minSelect = 1;
    public int maxSelect = 9;
    public ResultCallback listener;

    public SelectOptions(int mode) {
        this.mode = mode;
    }
}
