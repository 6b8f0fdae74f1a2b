/*
 * Carries a decoded sample with its time, subsample offset and flag bits.
 */
package decoder;

import sample.TimedSample;

/** A decoded sample with its time and flags. */
public class OutputBuffer {

    public long timeUs;
    public TimedSample sample;
    public long subsampleOffsetUs;
    public int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    /**
     * Sets time, sample and offset together; flags are left as they are.
     */
    public void setContent(long timeUs, TimedSample sample, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.sample = sample;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
