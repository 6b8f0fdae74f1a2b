/*
 * Counts failures and remembers only the refresh request of the latest one.
 */
package dash;

/** A DASH source that counts failed time-offset resolutions. */
public class DashSource {

    public int failureCount;
    /** Whether the last failure asked for the manifest to be refreshed later. */
    public boolean refreshPending;

    public void processFailure(boolean scheduleRefresh) {
        // Each call adds one, so a repeated failure counts twice.
        failureCount++;
        refreshPending = scheduleRefresh;
    }
}
