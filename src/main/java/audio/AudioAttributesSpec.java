/*
 * Gathers int settings with defaults: unknown content type, media usage, capture allowed by all,
 * automatic spatialization and flags 0.
 */
package audio;

import android.media.AudioAttributes;

/** The values android.media.AudioAttributes is built from. */
public class AudioAttributesSpec {

    public int contentType = AudioAttributes.CONTENT_TYPE_UNKNOWN;
    public int flags;
    public int usage = AudioAttributes.USAGE_MEDIA;
    public int allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_ALL;
    public int spatializationBehavior = AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO;
}
