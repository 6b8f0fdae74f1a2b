/*
 * Holds its DashSource and a flag that onResolved sets; nothing in this class clears the flag
 * again.
 */
package dash;

/** Resolves a DASH source's time offset. */
public class OffsetResolver {

    public final DashSource source;
    public boolean resolved;

    public OffsetResolver(DashSource source) {
        this.source = source;
    }

    public void onResolved() {
        resolved = true;
    }
}
