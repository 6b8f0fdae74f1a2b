/*
 * Wraps one int decision code in an immutable object; only TYPE_DONT_RETRY is named.
 */
package load;

/** What a load callback decides after a failed load. */
public final class LoadErrorAction {

    public static final int TYPE_DONT_RETRY = 2;

    public final int type;

    public LoadErrorAction(int type) {
        this.type = type;
    }
}
