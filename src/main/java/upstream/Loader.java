/*
 * Holds the shared LoadErrorAction constants a load callback can return; it is never instantiated.
 */
package upstream;

import load.LoadErrorAction;

/** Actions a load callback can return. */
public final class Loader {

    /** Gives up on the load without retrying it. */
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(LoadErrorAction.TYPE_DONT_RETRY);

    /**
     * Private so the class stays a holder of constants only.
     */
    private Loader() {}
}
