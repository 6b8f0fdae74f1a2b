/*
 * Static helpers around the platform's android.media.metrics builders, with no state of their own.
 * The new* methods create NetworkEvent, PlaybackMetrics, PlaybackStateEvent and TrackChangeEvent
 * builders. The setters write one value into a builder the caller supplies and change it in place.
 * withPlayerName and withPlayerVersion return the builder from the platform call, so they can be
 * chained.
 */
package stark.vlist.metrics;

import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsBuilders {

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The track type is fixed when the builder is created rather than set afterwards.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    /**
     * This compares with equals against the platform's none constant, so a null session id throws
     * NullPointerException instead of returning false.
     */
    public static boolean isLogSessionIdNone(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }

    public static void setMediaDurationMillis(
            PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    /**
     * This writes a fixed player name instead of one from the caller; withPlayerVersion below does
     * the same for the version.
     */
    public static PlaybackMetrics.Builder withPlayerName(
            PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackMetrics.Builder withPlayerVersion(
            PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.1");
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setTrackChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
