/*
 * Declares a single callback method, so an implementation can be written as a lambda that takes a
 * Display.
 */
package hooks;

import android.view.Display;

/** Receives a display once it is known. */
public interface DisplayListener {

    void onDisplay(Display display);
}
