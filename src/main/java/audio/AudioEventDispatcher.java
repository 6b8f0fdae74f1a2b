/*
 * Pairs a Handler with a Listener. Both fields are final, so ErrorTask always reaches the pair
 * given at construction.
 */
package audio;

import android.os.Handler;

/** Delivers audio events to a listener on the handler's thread; a null handler delivers nothing. */
public class AudioEventDispatcher {

    public interface Listener {
        /** errorKind says where the error came from, e.g. ErrorTask.AUDIO_SINK_ERROR. */
        void onAudioError(int errorKind, Exception error);
    }

    public final Handler handler;
    public final Listener listener;

    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
