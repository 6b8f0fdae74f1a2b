/*
 * Source of the cues to show at a given time in microseconds.
 */
package text;

import java.util.List;

public interface Subtitle {

    /** The cues shown at timeUs. */
    List<CodecConfig> getCues(long timeUs);
}
