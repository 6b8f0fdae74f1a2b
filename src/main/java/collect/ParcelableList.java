/*
 * Copies the given collection into an array once, so later changes to the source do not show.
 * AbstractList rejects set, add and remove with UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

/** An immutable list (of cues), copied from the items it is built with. */
public final class ParcelableList<T> extends AbstractList<T> {

    private final Object[] items;

    public ParcelableList(Collection<? extends T> items) {
        this.items = items.toArray();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        // The unchecked cast holds because the array came from a Collection of T.
        return (T) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
