/*
 * Collects int flags in a SparseBooleanArray. contains is false for any flag never added, and add
 * returns this so calls can chain.
 */
package flags;

import android.util.SparseBooleanArray;

/** Collects int flags. */
public final class FlagSetBuilder {

    private final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSetBuilder add(int flag) {
        flags.put(flag, true);
        return this;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
