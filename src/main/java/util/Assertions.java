package util;

import android.os.Bundle;

import collect.ParcelableList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Static helpers that throw when a condition fails, plus a converter from bundles to a
 * ParcelableList.
 */
public final class Assertions {

    private Assertions() {
    }

    /**
     * Throws an IllegalStateException with no message when expression is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Throws an IllegalArgumentException with no message when expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Builds one item per bundle with the creator, in order. */
    public static <T> ParcelableList<T> fromBundleList(Function<Bundle, T> creator, List<Bundle> bundles) {
        // Sized to the input, so no resizing happens while items are added. A null bundles list
        // throws NullPointerException, and an empty one gives an empty ParcelableList.
        List<T> items = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            items.add(creator.apply(bundle));
        }
        return new ParcelableList<>(items);
    }
}
