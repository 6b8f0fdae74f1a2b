/*
 * Feeds DVB subtitle segments, built from byte tables, to DvbSubtitleDecoder and checks the single
 * bitmap cue it produces. The bytes helper joins page, palette, object and end segments into one
 * buffer, and decode passes that buffer in and reads the cues at time 0. The same buffer is
 * checked both raw and zlib-compressed. The second test shows that a cue only comes when a whole
 * object and its end arrive in one buffer with section lengths that stay in range.
 */
package app.subtitle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import text.CodecConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DvbSubtitleDecoderTest {

    // Plane 8x10, bitmap at (2, 3).
    static final int[] PLANE = {22, 0, 19, 0, 8, 0, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 3};
    // 1: Y 0, Cr 128, Cb 255; 2: Y 255, Cr 255, Cb 0; each clamps a channel low or high.
    static final int[] PALETTE = {20, 0, 12, 0, 0, 1, 0, 128, 255, 255, 2, 255, 255, 0, 255};
    // 4x2 in two segments: 00 00 skipped, a pixel of 1, 00 83 02 three of 2, 00 02 two clear,
    // 00 C0 05 01 a 14-bit run of five 1s cut at the bitmap end.
    static final int[] FIRST = {21, 0, 17, 0, 0, 0, 0x80, 0, 0, 16, 0, 4, 0, 2, 0, 0, 1, 0, 0x83, 2};
    static final int[] REST = {21, 0, 10, 0, 0, 0, 0, 0, 2, 0, 0xC0, 5, 1};
    static final int[] END = {128, 0, 0};

    /**
     * Each int is written as its low byte, so the table values must stay within 0 to 255.
     */
    static byte[] bytes(int[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int[] part : parts) {
            for (int b : part) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    static List<CodecConfig> decode(DvbSubtitleDecoder decoder, byte[] in) {
        return decoder.decode(false, in.length, in).getCues(0);
    }

    @Test
    public void decodesRawAndZlibBitmapToOneCue() {
        byte[] raw = bytes(PLANE, PALETTE, FIRST, REST, END);
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        // 200 bytes is room for the deflated stream, and copyOf trims the array to the length
        // deflate returned.
        byte[] zlib = new byte[200];
        zlib = Arrays.copyOf(zlib, deflater.deflate(zlib));
        int c1 = 0xFF0000E1;
        int c2 = 0xFFFFD01C;
        for (byte[] in : new byte[][] {raw, zlib}) {
            List<CodecConfig> cues = decode(new DvbSubtitleDecoder(), in);
            assertEquals(1, cues.size());
            CodecConfig cue = cues.get(0);
            assertArrayEquals(new float[] {0.25f, 0.3f, 0.5f, 0.2f},
                    new float[] {cue.position, cue.line, cue.size, cue.bitmapHeight}, 1e-6f);
            int[] pixels = new int[8];
            cue.bitmap.getPixels(pixels, 0, 4, 0, 0, 4, 2);
            // Row 0 is the single 1 followed by three 2s. Row 1 has two clear pixels, and then the
            // run of five 1s fills only the two pixels left. c1 and c2 are the colours expected
            // for palette entries 1 and 2.
            assertArrayEquals(new int[] {c1, c2, c2, c2, 0, 0, c1, c1}, pixels);
        }
    }

    @Test
    public void incompleteObjectOrOverrunningSectionGivesNoCue() {
        DvbSubtitleDecoder decoder = new DvbSubtitleDecoder();
        // Without REST the object is incomplete, so no cue is made.
        assertEquals(0, decode(decoder, bytes(PLANE, PALETTE, FIRST, END)).size());
        // An object begun in an earlier buffer is not carried over.
        decode(decoder, bytes(PLANE, PALETTE, FIRST));
        assertEquals(0, decode(decoder, bytes(REST, END)).size());
        // A section claiming 99 bytes ends parsing, so what follows is never read.
        int[] overrun = {21, 0, 99};
        assertEquals(0, decode(decoder, bytes(PLANE, PALETTE, FIRST, overrun, REST, END)).size());
    }
}
