/*
 * Holds what ManifestReader fills in: the root's version, timing and live attributes, and each
 * stream index with its quality levels and chunk start times. The reader creates it with the
 * source uri and appends stream indexes in document order. Every field is public and mutable, so
 * callers read the fields directly once parsing is done.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

/** A SmoothStreaming manifest: the SmoothStreamingMedia root and its StreamIndex children. */
public final class Manifest {

    public final String uri;
    public int majorVersion;
    public int minorVersion;
    /** Units per second of every time here, unless a stream index has its own. */
    public long timescale;
    /**
     * In timescale units; 0 when the Duration attribute is absent.
     */
    public long duration;
    public long dvrWindowLength;
    public int lookAheadCount;
    public boolean isLive;
    public final List<StreamIndex> streamIndexes = new ArrayList<>();

    public Manifest(String uri) {
        this.uri = uri;
    }

    /** One StreamIndex: a track type with its quality levels and chunks. */
    public static final class StreamIndex {
        /** "audio", "video" or "text". */
        public String type;
        public String name;
        public String language;
        /** URL template of the chunks, e.g. "QualityLevels({bitrate})/Fragments(video={start time})". */
        public String url;
        /**
         * Taken from the stream's TimeScale attribute, or the manifest's timescale when that
         * attribute is absent.
         */
        public long timescale;
        public final List<QualityLevel> qualityLevels = new ArrayList<>();
        /** Start time of each chunk in timescale units, repeats expanded. */
        public final List<Long> chunkStartTimes = new ArrayList<>();
        /** Duration of the last chunk listed, or -1 if it gave none. */
        public long lastChunkDuration = -1;

        /**
         * Counts entries after repeats are expanded, so one c element with r=3 adds three.
         */
        public int chunkCount() {
            return chunkStartTimes.size();
        }
    }

    /** One QualityLevel; the fields a stream's type does not use stay 0 or null. */
    public static final class QualityLevel {
        public int index;
        public int bitrate;
        public String fourCC;
        public int maxWidth;
        public int maxHeight;
        public int samplingRate;
        public int channels;
    }
}
