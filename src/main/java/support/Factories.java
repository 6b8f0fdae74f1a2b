/*
 * Holder with no state; instances are made only through create, and each call returns a new one.
 */
package support;

/** The factory holder that an ActionHandler of kind 22 keeps as its target. */
public final class Factories {

    private Factories() {}

    public static Factories create() {
        return new Factories();
    }
}
