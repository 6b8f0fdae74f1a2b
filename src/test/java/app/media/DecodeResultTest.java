/*
 * Tests DecodeResult both as a buffer-passing decoder and as a copyable result. After flush, one
 * InputBuffer is lent out by takeInput, filled, and handed back with attachInput. dequeueOutput
 * then yields the OutputBuffer with the decoded sample, and the same input can be taken again. The
 * tests also pin down which calls are refused out of order and which values copy keeps.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import decoder.InputBuffer;
import decoder.OutputBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecodeResultTest {

    /**
     * Gives a decoder with one input buffer and a one-element output queue, flushed so each test
     * starts from that state.
     */
    static DecodeResult flushedDecoder() {
        DecodeResult d = DecodeResult.create();
        d.input = new InputBuffer();
        d.output = new ArrayDeque<>(List.of(new OutputBuffer()));
        d.flush();
        return d;
    }

    @Test
    public void decodesParcelledCueBundlesAtInputTime() {
        DecodeResult d = flushedDecoder();
        InputBuffer in = (InputBuffer) d.takeInput();
        ArrayList<Bundle> cues = new ArrayList<>();
        for (String text : new String[] {"a", "b"}) {
            Bundle cue = new Bundle();
            cue.putCharSequence("text", text);
            cues.add(cue);
        }
        Bundle bundle = new Bundle();
        // The payload is a marshalled Parcel holding a Bundle whose "c" list has one Bundle per
        // cue, each with its "text".
        bundle.putParcelableArrayList("c", cues);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        in.data = ByteBuffer.wrap(parcel.marshall());
        parcel.recycle();
        in.timeUs = 5_000_000;
        d.attachInput(in);
        OutputBuffer out = d.dequeueOutput();
        // The input time of 5,000,000 µs is copied to both the output buffer and its sample, and
        // the second cue is "b", so cue order is kept.
        assertEquals(5_000_000, out.timeUs);
        assertEquals(5_000_000, out.sample.timeUs);
        assertEquals(2, out.sample.cues.size());
        assertEquals("b", out.sample.cues.get(1).text.toString());
        // Once the output is dequeued, takeInput lends the very same buffer object again.
        assertSame(in, d.takeInput());
    }

    @Test
    public void endOfStreamPassesThroughAndWrongOrderIsRefused() {
        assertNull(DecodeResult.create().takeInput());
        DecodeResult d = flushedDecoder();
        // Attaching the buffer before it has been taken is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> d.attachInput((InputBuffer) d.input));
        InputBuffer in = (InputBuffer) d.takeInput();
        // Only one input is lent at a time: a second take gives null, and attaching a buffer the
        // decoder never lent throws IllegalArgumentException.
        assertNull(d.takeInput());
        assertThrows(IllegalArgumentException.class, () -> d.attachInput(new InputBuffer()));
        in.addFlag(4);
        d.attachInput(in);
        // Flag 4 set on the input appears on the next output and is cleared from the input buffer.
        assertEquals(4, d.dequeueOutput().flags);
        assertFalse(in.hasFlag(4));
        d.release();
        assertThrows(IllegalStateException.class, d::flush);
    }

    @Test
    public void copyKeepsResultAndFallsBackToEmptyValueMap() {
        DecodeResult r = DecodeResult.create();
        // A new result reports code -1. Setting released and input makes the copy report success
        // with message "ok", while the code stays -1.
        assertEquals(-1, r.code());
        r.released = true;
        r.input = "ok";
        DecodeResult copy = r.copy();
        assertTrue(copy.isSuccess());
        assertEquals(-1, copy.code());
        assertEquals("ok", copy.message());
        // With no value map set, the copy falls back to an empty ValueMap, and copying again
        // shares that same instance.
        assertTrue(copy.values() instanceof ValueMap && copy.values().isEmpty());
        assertSame(copy.values(), copy.copy().values());
    }
}
