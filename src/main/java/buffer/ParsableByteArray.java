/*
 * Reads unsigned big-endian values from data starting at position. limit marks the end of the
 * valid bytes, and bytesLeft is the gap between the two. Reads do not compare against limit, so
 * callers check bytesLeft first. A read past data's length throws ArrayIndexOutOfBoundsException.
 */
package buffer;

/**
 * A byte array with a read position and a limit; multi-byte reads are big-endian.
 */
public class ParsableByteArray {

    public byte[] data;
    public int position;
    public int limit;

    /**
     * An array of the given capacity; when filled is false it starts empty (limit 0), otherwise
     * the whole array counts as data.
     */
    public ParsableByteArray(int length, boolean filled) {
        data = new byte[length];
        // Example: (16, false) gives 16 bytes of room but bytesLeft 0.
        limit = filled ? length : 0;
    }

    /** Takes over the array, with position 0. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** Sets the limit and position 0, growing the array when it is too small. */
    public void resetLimit(int limit) {
        if (data.length < limit) {
            // Growing the array drops the old bytes; an array that is already large enough is
            // reused with its contents kept.
            data = new byte[limit];
        }
        this.limit = limit;
        position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates the left operand first, so the first byte is the high one. Example: 0x01
        // 0x02 gives 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        // Example: 0x01 0x00 0x00 gives 65536.
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    /** Reads length bytes into dest starting at offset. */
    public void readBytes(int offset, int length, byte[] dest) {
        // Throws if fewer than length bytes follow position in data.
        System.arraycopy(data, position, dest, offset, length);
        position += length;
    }
}
