/*
 * Answers ValueSet's size questions from a SparseArray. The package-private constructor keeps
 * creation inside app.media, where SharedPools.Builder passes it a clone.
 */
package app.media;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Values by integer key. */
public final class ValueMap implements ValueSet {

    private final SparseArray<Object> values;

    ValueMap(SparseArray<Object> values) {
        this.values = values;
    }

    @Override
    public boolean isEmpty() {
        return values.size() == 0;
    }

    @Override
    public int size() {
        return values.size();
    }
}
