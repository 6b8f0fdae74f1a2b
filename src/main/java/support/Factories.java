package support;

/** The factory holder kind 22 keeps as its target. */
public final class Factories {

    private Factories() {}

    public static Factories create() {
        return new Factories();
    }
}
