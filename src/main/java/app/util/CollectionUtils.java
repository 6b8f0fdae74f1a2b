/*
 * Offers listOf, which copies the varargs into a new ArrayList before wrapping it, so later
 * changes to the passed array do not reach the list.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {}

    /** An unmodifiable list of the items, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }
}
