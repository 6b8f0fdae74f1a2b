/*
 * Pairs an int id with a byte of flags, both fixed at construction.
 */
package common;

/** A handler id together with a flag byte. */
public class MultiHandler {

    public final int id;
    public final byte flags;

    public MultiHandler(int id, byte flags) {
        this.id = id;
        this.flags = flags;
    }
}
