package util;

import android.os.Build;

/**
 * Exposes the device's API level as a constant read once when the class loads.
 */
public final class Platform {

    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Platform() {}
}
