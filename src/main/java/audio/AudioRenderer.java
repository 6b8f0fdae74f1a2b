/*
 * Keeps the dispatcher it was given, in a final public field, for its errors to go through.
 */
package audio;

/** An audio renderer that reports its errors through a dispatcher. */
public class AudioRenderer {

    public final AudioEventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
