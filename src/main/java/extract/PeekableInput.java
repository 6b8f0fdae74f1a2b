/*
 * Reads ahead from an InputStream into a growing buffer and tracks peekPosition within it. Bytes
 * already buffered are served again without reading the stream, so moving peekPosition back
 * replays them. Nothing is ever discarded, so the buffer holds every byte peeked so far.
 */
package extract;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Peeks ahead in an input without consuming it. Peeked bytes are kept, so setting peekPosition
 * back to 0 and peeking again gives the same bytes.
 */
public final class PeekableInput {

    private final InputStream in;
    private byte[] buffer = new byte[0];
    private int buffered;
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this(new ByteArrayInputStream(data));
    }

    public PeekableInput(InputStream in) {
        this.in = in;
    }

    /**
     * Copies the next length bytes into target and moves the peek position past them. Returns
     * false if allowEndOfInput and the input ends before the first byte; otherwise the input
     * ending early throws EOFException.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        if (!advancePeek(length, allowEndOfInput)) {
            return false;
        }
        // advancePeek has already moved peekPosition, so the new bytes start length bytes before
        // it.
        System.arraycopy(buffer, peekPosition - length, target, offset, length);
        return true;
    }

    /** Moves the peek position on by length bytes, with the same end-of-input rules as peekFully. */
    public boolean advancePeek(int length, boolean allowEndOfInput) throws IOException {
        int end = peekPosition + length;
        if (buffer.length < end) {
            // Growth at least doubles the buffer, so repeated small peeks seldom copy. Example: a
            // 100-byte buffer asked for 120 grows to 200.
            buffer = Arrays.copyOf(buffer, Math.max(end, buffer.length * 2));
        }
        while (buffered < end) {
            // Reads only up to end, and loops because read may return fewer bytes than asked.
            int read = in.read(buffer, buffered, end - buffered);
            if (read == -1) {
                // The input ending at the very first requested byte counts as a clean end; ending
                // partway through the request throws even when end of input is allowed.
                if (allowEndOfInput && buffered == peekPosition) {
                    return false;
                }
                throw new EOFException();
            }
            buffered += read;
        }
        peekPosition = end;
        return true;
    }
}
