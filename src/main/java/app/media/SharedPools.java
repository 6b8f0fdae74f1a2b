/*
 * Hands out builders whose build() gives a ValueMap over a clone of the builder's SparseArray, so
 * a built map does not share the builder's array.
 */
package app.media;

import android.util.SparseArray;

public final class SharedPools {

    private SharedPools() {
    }

    public static Builder obtain() {
        return new Builder();
    }

    public static final class Builder {

        private final SparseArray<Object> values = new SparseArray<>();

        public ValueMap build() {
            return new ValueMap(values.clone());
        }
    }
}
