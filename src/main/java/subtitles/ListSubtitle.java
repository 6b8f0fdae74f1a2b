/*
 * Subtitle whose single cue list applies at every time: getCues ignores timeUs and returns the
 * stored list, which is not copied.
 */
package subtitles;

import java.util.List;

import text.CodecConfig;
import text.Subtitle;

/** One list of cues shown at every time; kind names the decoder that made it (2: DVB bitmaps). */
public final class ListSubtitle implements Subtitle {

    public final int kind;
    private final List<CodecConfig> cues;

    public ListSubtitle(int kind, List<CodecConfig> cues) {
        this.kind = kind;
        this.cues = cues;
    }

    @Override
    public List<CodecConfig> getCues(long timeUs) {
        return cues;
    }
}
