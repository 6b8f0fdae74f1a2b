/*
 * Carries one encoded sample, with flags kept as a bitmask.
 */
package decoder;

import java.nio.ByteBuffer;

/** Encoded bytes with their presentation time and flags (4 marks the end of the stream). */
public class InputBuffer {

    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean hasFlag(int flag) {
        // True only if every bit of flag is set, so hasFlag(0) is always true.
        return (flags & flag) == flag;
    }

    /** Clears the flags and rewinds the data for reuse. */
    public void clear() {
        flags = 0;
        // A null data is skipped. ByteBuffer.clear resets position and limit but leaves the bytes
        // in place.
        if (data != null) {
            data.clear();
        }
    }
}
