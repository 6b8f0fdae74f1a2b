/*
 * Pairs a start time in microseconds with the parcelable list of cues that begin then; both
 * references are stored as given.
 */
package sample;

import collect.ParcelableList;

import decoder.CodecConfig;

/** Cues that start at timeUs. */
public final class TimedSample {

    public final long timeUs;
    public final ParcelableList<CodecConfig> cues;

    public TimedSample(long timeUs, ParcelableList<CodecConfig> cues) {
        this.timeUs = timeUs;
        this.cues = cues;
    }
}
