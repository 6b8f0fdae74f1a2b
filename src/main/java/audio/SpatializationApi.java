/*
 * Wraps AudioAttributes.Builder.setSpatializationBehavior in its own class, so callers must check
 * the SDK level first.
 */
package audio;

import android.media.AudioAttributes;

/** Calls made only from API 32. */
public final class SpatializationApi {

    private SpatializationApi() {}

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
