/*
 * Process-wide static state: a warning log helper and the time-sync flag. LOCK guards initialized.
 */
package util;

import android.util.Log;

/** Shared logging and the time-sync state. */
public final class Common {

    /** Guards initialized. */
    public static final Object LOCK = new Object();
    /** Set under LOCK once the time sync has completed. */
    public static boolean initialized;

    private Common() {}

    public static void warn(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
