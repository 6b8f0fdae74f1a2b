/*
 * Finds the display video is shown on and reports it to a listener; release ends that use.
 */
package video;

import hooks.DisplayListener;

/** Finds the display video is shown on. */
public interface DisplayHelper {

    void applyDefaultDisplay(DisplayListener listener);

    void release();
}
