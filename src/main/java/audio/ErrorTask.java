/*
 * Packs a dispatcher, an exception and an error kind into a Runnable, so the report can be posted
 * to a Handler. When run, it calls the listener with the kind first.
 */
package audio;

/** Hands one audio error to the dispatcher's listener when run. */
public final class ErrorTask implements Runnable {

    public static final int AUDIO_SINK_ERROR = 1;

    private final AudioEventDispatcher dispatcher;
    private final Exception error;
    private final int errorKind;

    public ErrorTask(AudioEventDispatcher dispatcher, Exception error, int errorKind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.errorKind = errorKind;
    }

    @Override
    public void run() {
        // Reads dispatcher.listener at run time; a null listener throws NullPointerException here.
        dispatcher.listener.onAudioError(errorKind, error);
    }
}
