/*
 * Static media helpers: zlib inflation between ParsableByteArrays and integer clamping.
 */
package util;

import buffer.ParsableByteArray;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class MediaUtil {

    private MediaUtil() {
    }

    /**
     * Inflates the bytes left in input into output, growing output's array as needed; output then
     * holds the inflated bytes from position 0. Returns false (output untouched) on a bad or
     * truncated stream. The inflater is reset afterwards so it can be reused.
     */
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        // Output's own array is reused when it holds at least as many bytes as the compressed
        // input; the inflated size can still exceed that, so the loop below may grow it.
        byte[] out = output.data;
        if (out.length < input.bytesLeft()) {
            // For example, 100 compressed bytes left and a 50-byte output array give a new
            // 200-byte array.
            out = new byte[2 * input.bytesLeft()];
        }
        // Inflation reads from input.data starting at input.position; input.position itself is
        // never advanced here.
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int size = 0;
            while (true) {
                // Each pass fills from size onward, so the inflated bytes accumulate at the start
                // of out.
                size += inflater.inflate(out, size, out.length - size);
                if (inflater.finished()) {
                    // output gets the new data only on success; every false return leaves its
                    // array and limit as they were.
                    output.reset(out, size);
                    return true;
                }
                // needsInput before finishing means the stream was cut short; needsDictionary
                // means it needs a preset dictionary this method never provides. Either way
                // decoding cannot go on.
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == out.length) {
                    // A full array doubles: 200 bytes becomes 400, keeping the first 200 already
                    // inflated.
                    out = Arrays.copyOf(out, out.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Runs on every exit, including exceptions, so the caller's Inflater is ready for the
            // next stream.
            inflater.reset();
        }
    }

    public static int constrainValue(int value, int min, int max) {
        // Clamps value into [min, max]: 15 with 0..10 gives 10, and -3 gives 0. If min > max, min
        // always wins, so 4 with 5..3 gives 5.
        return Math.max(min, Math.min(value, max));
    }
}
