/*
 * Builds a Manifest in one pass over an XML pull parser. The root SmoothStreamingMedia attributes
 * are read first. Then each StreamIndex start tag opens a new stream, and later QualityLevel and c
 * tags attach to it until its end tag. The helper readers only pull attributes and never advance
 * the parser, so read() alone drives the event loop. Every numeric attribute goes through
 * number(), which applies a default or throws when a required value is missing or not a number.
 */
package app.callback;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/** Reads a SmoothStreaming manifest. Bad XML, a wrong root or a missing or bad number throw XmlPullParserException. */
public final class ManifestReader {

    private final String uri;

    public ManifestReader(String uri) {
        this.uri = uri;
    }

    public Manifest read(XmlPullParser parser) throws XmlPullParserException, IOException {
        // nextTag skips whitespace to the first tag, and require throws unless that tag is
        // SmoothStreamingMedia.
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, null, "SmoothStreamingMedia");
        Manifest manifest = new Manifest(uri);
        manifest.majorVersion = (int) number(parser, "MajorVersion", null);
        manifest.minorVersion = (int) number(parser, "MinorVersion", null);
        // 10,000,000 units per second apply when TimeScale is absent; stream indexes inherit
        // whichever value ends up here.
        manifest.timescale = number(parser, "TimeScale", 10_000_000L);
        manifest.duration = number(parser, "Duration", 0L);
        manifest.dvrWindowLength = number(parser, "DVRWindowLength", 0L);
        manifest.lookAheadCount = (int) number(parser, "LookAheadCount", -1L);
        // parseBoolean gives true only for "true" in any case; an absent or any other value gives
        // false.
        manifest.isLive = Boolean.parseBoolean(parser.getAttributeValue(null, "IsLive"));
        // Children of the current StreamIndex are added to it; anything else (Protection...) is skipped.
        Manifest.StreamIndex stream = null;
        // The loop runs to END_DOCUMENT rather than to the root's end tag, so every event in the
        // document is visited.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Clearing stream here stops QualityLevel or c tags outside any StreamIndex from
            // attaching to the previous one.
            if (event == XmlPullParser.END_TAG && "StreamIndex".equals(parser.getName())) {
                stream = null;
            } else if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("StreamIndex".equals(name)) {
                    stream = readStreamIndex(parser, manifest.timescale);
                    manifest.streamIndexes.add(stream);
                } else if (stream != null && "QualityLevel".equals(name)) {
                    stream.qualityLevels.add(readQualityLevel(parser));
                } else if (stream != null && "c".equals(name)) {
                    readChunk(parser, stream);
                }
            }
        }
        return manifest;
    }

    /**
     * Only Type is required; Name, Language and Url come back null when absent.
     */
    private static Manifest.StreamIndex readStreamIndex(XmlPullParser parser, long defaultTimescale)
            throws XmlPullParserException {
        Manifest.StreamIndex stream = new Manifest.StreamIndex();
        stream.type = parser.getAttributeValue(null, "Type");
        if (stream.type == null) {
            throw new XmlPullParserException("Missing Type", parser, null);
        }
        stream.name = parser.getAttributeValue(null, "Name");
        stream.language = parser.getAttributeValue(null, "Language");
        stream.url = parser.getAttributeValue(null, "Url");
        // Example: a manifest TimeScale of 10000000 and no TimeScale on the stream gives the
        // stream 10000000.
        stream.timescale = number(parser, "TimeScale", defaultTimescale);
        return stream;
    }

    private static Manifest.QualityLevel readQualityLevel(XmlPullParser parser) throws XmlPullParserException {
        Manifest.QualityLevel level = new Manifest.QualityLevel();
        // Bitrate is required and the other numbers default to 0; the cast to int keeps only the
        // low 32 bits of an out-of-range value.
        level.index = (int) number(parser, "Index", 0L);
        level.bitrate = (int) number(parser, "Bitrate", null);
        level.fourCC = parser.getAttributeValue(null, "FourCC");
        level.maxWidth = (int) number(parser, "MaxWidth", 0L);
        level.maxHeight = (int) number(parser, "MaxHeight", 0L);
        level.samplingRate = (int) number(parser, "SamplingRate", 0L);
        level.channels = (int) number(parser, "Channels", 0L);
        return level;
    }

    /**
     * A chunk without t starts where the previous one ended. r repeats the chunk r - 1 more
     * times back to back, which needs its duration d.
     */
    private static void readChunk(XmlPullParser parser, Manifest.StreamIndex stream) throws XmlPullParserException {
        // Example: c t=0 d=20 r=3 adds 0, 20 and 40 and stores 20; a following c d=20 with no t
        // then starts at 40 + 20 = 60.
        int count = stream.chunkStartTimes.size();
        long startTime = number(parser, "t", -1L);
        // -1 stands for an absent t, so an explicit t="-1" is handled the same way as a missing
        // one.
        if (startTime == -1) {
            // The first chunk of a stream starts at 0 when it has no t.
            if (count == 0) {
                startTime = 0;
            } else if (stream.lastChunkDuration != -1) {
                startTime = stream.chunkStartTimes.get(count - 1) + stream.lastChunkDuration;
            } else {
                throw new XmlPullParserException("Unable to infer chunk start time", parser, null);
            }
        }
        long duration = number(parser, "d", -1L);
        // r defaults to 1, one chunk. An r of 0 or less adds no start times but still records the
        // duration.
        long repeat = number(parser, "r", 1L);
        if (repeat > 1 && duration == -1) {
            throw new XmlPullParserException("Repeated chunk with no duration", parser, null);
        }
        for (long i = 0; i < repeat; i++) {
            stream.chunkStartTimes.add(startTime + i * duration);
        }
        // The duration is stored even when it is -1, so a later chunk without t then throws.
        stream.lastChunkDuration = duration;
    }

    /** A numeric attribute; a null defaultValue makes it required. */
    private static long number(XmlPullParser parser, String name, Long defaultValue) throws XmlPullParserException {
        // Attributes are looked up with no namespace.
        String value = parser.getAttributeValue(null, name);
        if (value == null) {
            if (defaultValue == null) {
                throw new XmlPullParserException("Missing " + name, parser, null);
            }
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new XmlPullParserException("Bad " + name + ": " + value, parser, e);
        }
    }
}
