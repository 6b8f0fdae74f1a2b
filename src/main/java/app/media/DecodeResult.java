/*
 * Serves two roles through the same four public fields: a Result whose success flag, message and
 * value set are released, input and output, and a single-slot Decoder that turns a marshalled
 * Bundle into a timed list of cues. As a decoder, state moves from 0 to 1 in takeInput, from 1 to
 * 2 in attachInput, and from 2 back to 0 in dequeueOutput or flush. Each decoder call first
 * requires that release has not been called.
 */
package app.media;

import android.os.Bundle;
import android.os.Parcel;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import sample.TimedSample;

import decoder.CodecConfig;
import decoder.Decoder;
import decoder.InputBuffer;
import decoder.OutputBuffer;

import util.Assertions;

import collect.ParcelableList;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class DecodeResult implements Result, Decoder {

    /**
     * Starts with state -1, so takeInput returns null and attachInput fails its state check until
     * state is set to 0 elsewhere.
     */
    public static final DecodeResult create()
    {
        DecodeResult result = new DecodeResult();
        result.released = false;
        result.state = -1;
        result.input = null;
        result.output = null;
        return result;
    }

    @Override
    public final void attachInput(InputBuffer buffer)
    {
        Assertions.checkState(!released);
        Assertions.checkState(state == 1);
        // Only the same buffer object returned by takeInput is accepted, since identity is
        // compared, not equality.
        Assertions.checkArgument(input == buffer);
        state = 2;
    }

    @Override
    public final void seek(long us) { }

    @Override
    public final OutputBuffer dequeueOutput()
    {
        Assertions.checkState(!released);

        if (state == 2) {
            ArrayDeque queue = (ArrayDeque) output;

            // With no free output buffer the input stays attached and state stays 2, so a later
            // call can retry.
            if (!queue.isEmpty()) {
                OutputBuffer ob = (OutputBuffer) queue.removeFirst();
                InputBuffer ib = (InputBuffer) input;

                // When the input carries flag 4, the flag is copied to the output and no payload
                // is parsed.
                if (ib.hasFlag(4)) {
                    ob.addFlag(4);
                } else {
                    long ts = ib.timeUs;
                    byte[] bytes = ib.data.array();
                    Parcel parcel = Parcel.obtain();
                    // The input array is read as marshalled Parcel bytes, and rewinding to
                    // position 0 is needed before readBundle because unmarshall leaves the
                    // position at the end.
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
                    parcel.recycle();
                    // Cue bundles under key "c" are rebuilt with the CodecConfig creator and
                    // stamped with the input timestamp.
                    ArrayList cueBundles = bundle.getParcelableArrayList("c");
                    ParcelableList cues = Assertions.fromBundleList(CodecConfig.CREATOR, cueBundles);
                    TimedSample sample = new TimedSample(ts, cues);
                    ob.setContent(ib.timeUs, sample, 0);
                }

                // Clearing the input and returning to state 0 lets takeInput hand the same buffer
                // out again.
                ib.clear();
                state = 0;
                return ob;
            }
        }

        return null;
    }

    @Override
    public final int code()
    {
        return state;
    }

    @Override
    public final Object takeInput()
    {
        Assertions.checkState(!released);

        if (state != 0)
            return null;

        state = 1;
        return (InputBuffer) input;
    }

    public DecodeResult copy()
    {
        boolean success = released;
        int code = state;
        String msg = (String) input;
        ValueMap values = (ValueMap) output;

        // fall back to a fresh value set when none is present
        if (values == null)
            values = SharedPools.obtain().build();

        DecodeResult result = new DecodeResult();
        result.released = success;
        result.state = code;
        result.input = msg;
        result.output = values;
        return result;
    }

    @Override
    public final void flush()
    {
        Assertions.checkState(!released);
        ((InputBuffer) input).clear();
        state = 0;
    }

    public Object input;
    public Object output;
    public boolean released;
    public int state;

    @Override
    public final boolean isSuccess()
    {
        return released;
    }

    @Override
    public final String message()
    {
        return (String) input;
    }

    @Override
    public final void release()
    {
        released = true;
    }

    @Override
    public final ValueSet values()
    {
        return (ValueSet) output;
    }
}
