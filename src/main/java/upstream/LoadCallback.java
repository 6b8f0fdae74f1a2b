/*
 * Receives how a load ended: failed, cancelled or time offset resolved. onLoadFailure is given the
 * error and the running errorCount, and returns the LoadErrorAction that decides what happens
 * next.
 */
package upstream;

import load.LoadErrorAction;

import java.io.IOException;

/** Told how a load ended. */
public interface LoadCallback {

    /**
     * The returned action decides what happens next; Loader.DONT_RETRY abandons the load.
     */
    LoadErrorAction onLoadFailure(
            Loadable loadEventInfo,
            long elapsedRealtimeMs,
            long loadDurationMs,
            IOException error,
            int errorCount);

    void onLoadCanceled(
            Loadable loadEventInfo,
            long elapsedRealtimeMs,
            long loadDurationMs,
            boolean canceled);

    void onTimeOffsetResolved(Loadable loadEventInfo, long elapsedRealtimeMs, long loadDurationMs);
}
