/*
 * Decodes one sample of bitmap subtitles into a list of positioned image cues. decode first
 * inflates the input if it looks compressed, then walks sections that each have a one-byte type
 * and a two-byte length. Palette sections fill the color table, bitmap sections collect run-length
 * pixel data, possibly across several sections, a region section gives the plane size and bitmap
 * offset, and an end section turns the collected state into a cue. The single DvbDisplayState is
 * reset at the start of each decode and after each end section, so nothing carries over between
 * subtitles.
 */
package app.subtitle;

import android.graphics.Bitmap;

import buffer.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import subtitles.ListSubtitle;

import text.CodecConfig;
import text.SimpleSubtitleDecoder;
import text.Subtitle;

import util.MediaUtil;

public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {

    /**
     * It is reset over the caller's bytes on each call instead of being reallocated.
     */
    public final ParsableByteArray inputBuffer;
    /**
     * It receives inflated data for compressed input; that data then replaces the input as the
     * parsing source.
     */
    public final ParsableByteArray inflatedBuffer;
    public final DvbDisplayState displayState;
    public Inflater inflater;

    public DvbSubtitleDecoder() {
        inputBuffer = new ParsableByteArray(5, false);
        inflatedBuffer = new ParsableByteArray(5, false);
        displayState = new DvbDisplayState();
    }

    @Override
    public final Subtitle decode(boolean reset, int bufferLength, byte[] bytes) {
        inputBuffer.reset(bytes, bufferLength);
        ParsableByteArray buffer = inputBuffer;
        //数据以 0x78 开头时先解压
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 0x78) {
            // The Inflater is created on the first compressed input and reused by later calls.
            if (inflater == null) {
                inflater = new Inflater();
            }
            // If inflation fails, the original bytes are parsed as they are.
            if (MediaUtil.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.reset(inflatedBuffer.data, inflatedBuffer.limit);
            }
        }

        DvbDisplayState displayState = this.displayState;
        // Clearing the state first means a cue can only be built from sections in this sample.
        displayState.planeWidth = 0;
        displayState.planeHeight = 0;
        displayState.bitmapX = 0;
        displayState.bitmapY = 0;
        displayState.bitmapWidth = 0;
        displayState.bitmapHeight = 0;
        ParsableByteArray bitmapData = displayState.bitmapData;
        bitmapData.resetLimit(0);
        displayState.colorsSet = false;
        List<CodecConfig> cues = new ArrayList<>();
        // Each section needs at least 3 bytes: one for the type and two for the length.
        while (buffer.bytesLeft() >= 3) {
            int limit = buffer.limit;
            int sectionType = buffer.readUnsignedByte();
            int sectionLength = buffer.readUnsignedShort();
            // sectionEnd is where the next section begins; for example, position 3 plus length 12
            // gives 15.
            int sectionEnd = buffer.position + sectionLength;
            CodecConfig current;
            // A section that claims more bytes than remain is dropped, and the jump to the limit
            // also ends the loop.
            if (sectionEnd > limit) {
                buffer.setPosition(limit);
                current = null;
            } else {
                int[] colors = displayState.colors;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            //调色板：YCrCb 转 ARGB
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            // A valid palette is 2 skipped bytes plus 5-byte entries, so
                            // sectionLength % 5 is 2; for example, length 12 holds 12 / 5 = 2
                            // entries.
                            buffer.skipBytes(2);
                            // Indexes not listed in this palette become 0, fully transparent.
                            Arrays.fill(colors, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int index = buffer.readUnsignedByte();
                                int luma = buffer.readUnsignedByte();
                                int cr = buffer.readUnsignedByte();
                                int cb = buffer.readUnsignedByte();
                                int alpha = buffer.readUnsignedByte();
                                double y = luma;
                                double crOffset = cr - 128;
                                double cbOffset = cb - 128;
                                // Each channel is computed from luma plus chroma offsets from 128
                                // and clamped to 0..255. For example, luma 128 with cr and cb both
                                // 128 gives gray 0x808080 under the entry's alpha.
                                int alphaRed = alpha << 24 | MediaUtil.constrainValue((int) (1.402 * crOffset + y), 0, 255) << 16;
                                colors[index] = MediaUtil.constrainValue((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8 | alphaRed
                                        | MediaUtil.constrainValue((int) (cbOffset * 1.772 + y), 0, 255);
                            }
                            // This marks the palette as received; an end section builds no cue
                            // without it.
                            displayState.colorsSet = true;
                            break;
                        }
                        case 21: {
                            //位图数据，可能分多段
                            if (sectionLength < 4) {
                                break;
                            }
                            // Three bytes are skipped, and the top bit of the fourth byte tells
                            // whether this section starts a new bitmap or continues the previous
                            // one.
                            buffer.skipBytes(3);
                            boolean isBaseSection = (0x80 & buffer.readUnsignedByte()) != 0;
                            int remaining = sectionLength - 4;
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    break;
                                }
                                // A base section then holds a 3-byte total length that counts the
                                // 4 bytes of width and height. So the pixel data is totalLength -
                                // 4 bytes, and the payload after all 11 header bytes is
                                // sectionLength - 11.
                                int totalLength = buffer.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                displayState.bitmapWidth = buffer.readUnsignedShort();
                                displayState.bitmapHeight = buffer.readUnsignedShort();
                                totalLength -= 4;
                                // Sizing bitmapData to the expected pixel data lets continuation
                                // sections tell how much is still missing.
                                bitmapData.resetLimit(totalLength);
                                remaining = sectionLength - 11;
                            }
                            int position = bitmapData.position;
                            int bitmapLimit = bitmapData.limit;
                            if (position < bitmapLimit && remaining > 0) {
                                // No more than the space left is copied, so extra bytes are
                                // ignored. For example, a 200-byte bitmap filled by two sections
                                // with 100 payload bytes each reaches position 200 and counts as
                                // complete.
                                int bytesToRead = Math.min(remaining, bitmapLimit - position);
                                buffer.readBytes(position, bytesToRead, bitmapData.data);
                                bitmapData.setPosition(position + bytesToRead);
                            }
                            break;
                        }
                        case 22:
                            //显示区域尺寸与位图位置
                            if (sectionLength < 19) {
                                break;
                            }
                            // The region layout is plane width and height, then 11 skipped bytes,
                            // then the bitmap's x and y offset within the plane.
                            displayState.planeWidth = buffer.readUnsignedShort();
                            displayState.planeHeight = buffer.readUnsignedShort();
                            buffer.skipBytes(11);
                            displayState.bitmapX = buffer.readUnsignedShort();
                            displayState.bitmapY = buffer.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    // Only end sections produce a cue; the other types just update the shared
                    // state.
                    current = null;
                } else {
                    //段结束：数据完整时生成 CUE
                    int bitmapDataLimit;
                    // A cue is built only when the plane and bitmap sizes are non-zero, all
                    // announced pixel bytes have arrived, a palette was seen, and width times
                    // height fits in an int for the pixel array.
                    if (displayState.planeWidth != 0 && displayState.planeHeight != 0 && displayState.bitmapWidth != 0
                            && displayState.bitmapHeight != 0 && (bitmapDataLimit = bitmapData.limit) != 0
                            && bitmapData.position == bitmapDataLimit && displayState.colorsSet
                            && (long) displayState.bitmapWidth * displayState.bitmapHeight <= Integer.MAX_VALUE) {
                        bitmapData.setPosition(0);
                        int pixelCount = displayState.bitmapWidth * displayState.bitmapHeight;
                        int[] argbBitmapData = new int[pixelCount];
                        int index = 0;
                        // Run-length decoding works as follows. A non-zero byte is one pixel in
                        // that palette color. A zero byte is followed by a control byte: 0 is
                        // skipped, bit 0x40 widens the run length to 14 bits using the next byte,
                        // and bit 0x80 means a palette index follows, otherwise the run uses color
                        // 0. For example, 00 C1 02 05 fills 258 pixels with colors[5].
                        while (index < pixelCount) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            int next;
                            if (colorIndex != 0) {
                                next = index + 1;
                                argbBitmapData[index] = colors[colorIndex];
                            } else {
                                int switchBits = bitmapData.readUnsignedByte();
                                if (switchBits == 0) {
                                    continue;
                                }
                                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f
                                        : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int color = (switchBits & 0x80) == 0 ? 0 : colors[bitmapData.readUnsignedByte()];
                                // Runs are clipped at the pixel count so a long final run cannot
                                // write past the array.
                                next = Math.min(runLength + index, pixelCount);
                                Arrays.fill(argbBitmapData, index, next, color);
                            }
                            index = next;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, displayState.bitmapWidth,
                                displayState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        // Position and size are stored as fractions of the plane; for example, x
                        // 480 and width 960 on a 1920-wide plane give 0.25 and 0.5.
                        float bitmapX = displayState.bitmapX;
                        float planeWidth = displayState.planeWidth;
                        float bitmapY = displayState.bitmapY;
                        float planeHeight = displayState.planeHeight;
                        float sizeX = displayState.bitmapWidth / planeWidth;
                        float sizeY = displayState.bitmapHeight / planeHeight;
                        current = new CodecConfig(null, null, null, bitmap, bitmapY / planeHeight, 0, 0,
                                bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38F, sizeX, sizeY, false,
                                -16777216, Integer.MIN_VALUE, 0.0F);
                    } else {
                        current = null;
                    }
                    // The state is cleared after every end section, whether or not a cue was
                    // built, so the next subtitle in the same sample starts empty.
                    displayState.planeWidth = 0;
                    displayState.planeHeight = 0;
                    displayState.bitmapX = 0;
                    displayState.bitmapY = 0;
                    displayState.bitmapWidth = 0;
                    displayState.bitmapHeight = 0;
                    bitmapData.resetLimit(0);
                    displayState.colorsSet = false;
                }
                // Jumping to sectionEnd skips any unread bytes and keeps the parser aligned on the
                // next section header.
                buffer.setPosition(sectionEnd);
            }
            if (current != null) {
                cues.add(current);
            }
        }
        // Cues keep the order in which their end sections appeared and are returned in a read-only
        // list.
        return new ListSubtitle(2, Collections.unmodifiableList(cues));
    }

}
