/*
 * Wraps AudioAttributes.Builder.setAllowedCapturePolicy in its own class, so callers must check
 * the SDK level before calling it.
 */
package audio;

import android.media.AudioAttributes;

/** Calls made only from API 29. */
public final class CapturePolicyApi {

    private CapturePolicyApi() {}

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
