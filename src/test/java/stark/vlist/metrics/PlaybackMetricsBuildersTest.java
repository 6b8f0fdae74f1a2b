/*
 * Checks that the static helpers in PlaybackMetricsBuilders create and fill the platform's media
 * metrics builders, and that the objects they build carry the values that were set. It runs on SDK
 * 35, because the android.media.metrics classes exist only on newer platform levels.
 */
package stark.vlist.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaybackMetricsBuildersTest {

    @Test
    public void wrappedBuildersBuild() {
        // withPlayerName fills in the player name, which is read back as ExoPlayerLib.
        PlaybackMetrics.Builder builder = PlaybackMetricsBuilders.withPlayerName(
                PlaybackMetricsBuilders.newPlaybackMetricsBuilder());
        PlaybackMetricsBuilders.setMediaDurationMillis(builder, 5000);
        PlaybackMetrics metrics = builder.build();
        assertEquals("ExoPlayerLib", metrics.getPlayerName());
        assertEquals(5000, metrics.getMediaDurationMillis());
        TrackChangeEvent.Builder track =
                PlaybackMetricsBuilders.newTrackChangeEventBuilder(TrackChangeEvent.TRACK_TYPE_VIDEO);
        PlaybackMetricsBuilders.setTrackWidth(track, 640);
        // The width set through the helper reaches the built track event.
        assertEquals(640, track.build().getWidth());
        assertNotNull(PlaybackMetricsBuilders.newNetworkEventBuilder().build());
        assertNotNull(PlaybackMetricsBuilders.newPlaybackStateEventBuilder().build());
        // The helper must treat the platform's LOG_SESSION_ID_NONE constant as none.
        assertTrue(PlaybackMetricsBuilders.isLogSessionIdNone(LogSessionId.LOG_SESSION_ID_NONE));
    }
}
