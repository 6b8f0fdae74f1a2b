/*
 * Wraps a buffer that counts as fully filled, for reading ID3-style fields.
 */
package bytes;

import buffer.ParsableByteArray;

/** A filled ParsableByteArray that also reads ID3 synchsafe integers. */
public class ByteReader extends ParsableByteArray {

    public ByteReader(int length) {
        super(length, true);
    }

    /** Four bytes of which only the low 7 bits count, as in ID3 tag sizes. */
    public int readSynchSafeInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        // Example: bytes 00 00 02 01 give 2 << 7 | 1 = 257. Each byte adds seven bits, so results
        // stay below 2^28.
        return (b1 & 0x7F) << 21 | (b2 & 0x7F) << 14 | (b3 & 0x7F) << 7 | (b4 & 0x7F);
    }
}
