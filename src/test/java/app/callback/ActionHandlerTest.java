/*
 * Robolectric tests for ActionHandler, whose constructor picks its role from the argument it is
 * given. The roles tested are track labels from resources, ID3 reading, audio attributes from a
 * spec, Smooth Streaming manifest parsing, time-offset load callbacks, audio sink errors, the
 * default display, zoom, track selection, DRM state and a content-provider query. Each test builds
 * the handler with the object it acts on and then checks that object or the return value.
 */
package app.callback;

import static android.media.AudioAttributes.*;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.widget.ImageView;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import audio.AudioAttributesSpec;
import audio.AudioEventDispatcher;
import audio.AudioRenderer;
import dash.DashSource;
import dash.OffsetResolver;
import extract.PeekableInput;
import flags.FlagSetBuilder;
import media.Format;
import media.ParserException;
import media.Request;
import result.Failure;
import result.Response;
import upstream.Loader;
import upstream.SourceInputStream;
import util.Common;
import zoom.ZoomController;

/**
 * Robolectric supplies the app resources, main looper, window service and content providers these
 * tests use.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {

    private static Resources res() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    /**
     * Builds a Format with only language, flags and label set; every other field keeps its
     * default.
     */
    private static Format format(String language, int flags, String label) {
        Format f = new Format();
        f.language = language;
        f.flags = flags;
        f.label = label;
        return f;
    }

    @Test
    @Config(qualifiers = "fr")
    public void trackLabelJoinsLanguageAndRoles() {
        // Under the fr locale qualifier, language "fr" is shown in its own language and joined
        // with ", " to a role string chosen by flag 8.
        assertEquals("Français, " + res().getString(0x7f1200a4), new ActionHandler(res()).getTrackLabel(format("fr", 8, null)));
    }

    @Test
    public void trackLabelRules() {
        ActionHandler h = new ActionHandler(res());
        // Empty parts are dropped, and ", " goes only between the parts that remain, so no
        // separators lead, trail or repeat.
        assertEquals("A, B", h.joinNonEmpty("", "A", "", "B"));
        // With language "und" and no flags, the track's own label is the whole result.
        assertEquals("Mine", h.getTrackLabel(format("und", 0, "Mine")));
        // With no language and flags 0x402, two role strings are joined and the label "Mine" does
        // not appear.
        assertEquals(res().getString(0x7f1200a2) + ", " + res().getString(0x7f1200a3), h.getTrackLabel(format(null, 0x402, "Mine")));
    }

    // ID3v2.4 tag of 10 + size bytes: a TIT2 frame with the text, then zeros.
    private static byte[] tag(String text, int size) {
        // Chars go through ISO_8859_1, so each becomes one byte. size fills only the last header
        // size byte, so the tests keep it small (100 and 50).
        String t = "ID3\4\0\0\0\0\0" + (char) size + "TIT2\0\0\0" + (char) (text.length() + 1) + "\0\0\3" + text;
        // Padding with zeros makes the array exactly the 10-byte header plus size bytes.
        return Arrays.copyOf(t.getBytes(ISO_8859_1), 10 + size);
    }

    private static Metadata readId3(PeekableInput input) throws IOException {
        // The predicate accepts every frame, so every frame of the tag is decoded.
        return new ActionHandler(20).readId3Metadata(input, (v, a, b, c, d) -> true);
    }

    @Test
    public void readId3DecodesFirstOfBackToBackTags() throws Exception {
        // Layout: the One tag fills bytes 0 to 109, the Two tag is copied to bytes 110 to 169,
        // byte 170 becomes 0xFF so no third header starts there, and the rest stay zero.
        byte[] data = Arrays.copyOf(tag("One", 100), 180);
        System.arraycopy(tag("Two", 50), 0, data, 110, 60);
        data[170] = (byte) 0xFF;
        PeekableInput input = new PeekableInput(data);
        Metadata m = readId3(input);
        // Peeking moves past both tags, 110 + 60 = 170, and stops at the 0xFF byte.
        assertEquals(170, input.peekPosition);
        // Only the first tag's frame is returned, even though the second tag was peeked over.
        assertEquals(1, m.length());
        assertEquals("One", ((TextInformationFrame) m.get(0)).values.get(0));
    }

    @Test
    public void readId3StopsAtEndOfInputOrWithoutTag() throws Exception {
        // A stream-backed input that ends right after the tag: reading stops at 110 and still
        // returns the metadata.
        PeekableInput input = new PeekableInput(new ByteArrayInputStream(tag("One", 100)));
        assertNotNull(readId3(input));
        assertEquals(110, input.peekPosition);
        // Twenty zero bytes hold no ID3 header, so the result is null and the peek position
        // returns to 0.
        input = new PeekableInput(new byte[20]);
        assertNull(readId3(input));
        assertEquals(0, input.peekPosition);
    }

    @Test
    public void audioAttributesFromSpec() {
        AudioAttributesSpec spec = new AudioAttributesSpec();
        spec.contentType = CONTENT_TYPE_MUSIC;
        spec.flags = FLAG_AUDIBILITY_ENFORCED;
        spec.usage = USAGE_ALARM;
        spec.allowedCapturePolicy = ALLOW_CAPTURE_BY_NONE;
        spec.spatializationBehavior = SPATIALIZATION_BEHAVIOR_NEVER;
        // Every field of the spec is carried into the platform AudioAttributes that the handler
        // holds as its target.
        AudioAttributes a = (AudioAttributes) new ActionHandler(spec).target;
        assertEquals(CONTENT_TYPE_MUSIC, a.getContentType());
        // Masked, so only the requested flag is checked, whatever other bits the built attributes
        // carry.
        assertEquals(FLAG_AUDIBILITY_ENFORCED, a.getFlags() & FLAG_AUDIBILITY_ENFORCED);
        assertEquals(USAGE_ALARM, a.getUsage());
        assertEquals(ALLOW_CAPTURE_BY_NONE, a.getAllowedCapturePolicy());
        assertEquals(SPATIALIZATION_BEHAVIOR_NEVER, a.getSpatializationBehavior());
    }

    private static Object parse(String xml) throws IOException {
        // The uri given here is expected back unchanged as the manifest's uri.
        return new ActionHandler(0).parseXml(Uri.parse("http://h/M"), new SourceInputStream(new ByteArrayInputStream(xml.getBytes(ISO_8859_1))));
    }

    @Test
    public void parseXmlReadsSmoothStreamingManifest() throws Exception {
        // The first c element starts at t=0, lasts 20 and repeats r=2 times, giving starts 0 and
        // 20; the bare c after it starts where the last one ended, at 40.
        Manifest m = (Manifest) parse("<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"2\">"
                + "<StreamIndex Type=\"video\"><QualityLevel Bitrate=\"800\" MaxWidth=\"640\"/><QualityLevel Bitrate=\"1500\"/>"
                + "<c t=\"0\" d=\"20\" r=\"2\"/><c/></StreamIndex><StreamIndex Type=\"audio\" Language=\"fr\"><c/></StreamIndex></SmoothStreamingMedia>");
        assertEquals("http://h/M", m.uri);
        assertEquals(2, m.streamIndexes.size());
        Manifest.StreamIndex v = m.streamIndexes.get(0);
        assertEquals("video", v.type);
        // An omitted MaxWidth in the second QualityLevel does not stop the first one's 640 being
        // read.
        assertEquals(640, v.qualityLevels.get(0).maxWidth);
        assertEquals(1500, v.qualityLevels.get(1).bitrate);
        assertEquals(List.of(0L, 20L, 40L), v.chunkStartTimes);
        assertEquals("fr", m.streamIndexes.get(1).language);
        // An audio StreamIndex with one bare c element gives exactly one chunk.
        assertEquals(1, m.streamIndexes.get(1).chunkCount());
    }

    @Test
    public void parseXmlMalformedRaisesParserException() {
        // A StreamIndex left unclosed inside the root makes the parser throw ParserException
        // rather than return a partial manifest.
        assertThrows(ParserException.class,
                () -> parse("<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\"><StreamIndex></SmoothStreamingMedia>"));
    }

    @Test
    public void timeOffsetFailsUntilCommonInitialized() {
        OffsetResolver resolver = new OffsetResolver(new DashSource());
        ActionHandler h = new ActionHandler(resolver, 0);
        // The failure callback answers with the shared DONT_RETRY instance, checked by identity.
        assertSame(Loader.DONT_RETRY, h.onLoadFailure(null, 0, 0, new IOException(), 1));
        h.onTimeOffsetResolved(null, 0, 0);
        // While Common.initialized is false, both the failure and the resolved callback count as
        // failures on the source, giving 2.
        assertEquals(2, resolver.source.failureCount);
        assertFalse(resolver.resolved);
        Common.initialized = true;
        // Once initialized is set, the same callback marks the resolver resolved without adding a
        // failure, so the count stays 2.
        h.onTimeOffsetResolved(null, 0, 0);
        // Reset straight away, because the static flag would otherwise leak into later tests in
        // the same process.
        Common.initialized = false;
        assertTrue(resolver.resolved);
        assertEquals(2, resolver.source.failureCount);
    }

    @Test
    public void audioSinkErrorIsPostedToListener() {
        List<Object> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        // The dispatcher delivers errors through the main-looper handler, so nothing arrives
        // synchronously.
        new ActionHandler(new AudioRenderer(new AudioEventDispatcher(handler, (kind, e) -> got.add(kind + e.getMessage()))), 0)
                .onAudioSinkError(new Exception("x"));
        // Running the paused main looper delivers the posted error; without it, got would still be
        // empty. "1x" is the kind 1 followed by the message "x".
        shadowOf(handler.getLooper()).idle();
        assertEquals(List.of("1x"), got);
    }

    @Test
    public void applyDefaultDisplayGivesDefaultDisplay() {
        Display[] got = new Display[1];
        // Built from the window service, the handler passes the listener the default display.
        new ActionHandler(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE), 0).applyDefaultDisplay(display -> got[0] = display);
        assertEquals(Display.DEFAULT_DISPLAY, got[0].getDisplayId());
    }

    @Test
    public void scaleByZoomsWithinMaxScale() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A bitmap and a laid-out 10x10 size give the view a drawable and bounds, so its image
        // matrix can be set and read back.
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 10, 10);
        ZoomController z = new ZoomController(view);
        z.maxScale = 2f;
        ActionHandler h = new ActionHandler(z, 0);
        // Zooming by 2 from 1 reaches maxScale, and the handler pushes the matrix into the view.
        h.scaleBy(2f, 0f, 0f);
        assertEquals(z.matrix, view.getImageMatrix());
        // Another 1.5 would give 3, which the cap holds at 2.
        h.scaleBy(1.5f, 0f, 0f);
        assertEquals(2f, z.getScale(), 1e-6f);
        // Halving 2 gives 1, showing the cap limits zooming in but not zooming out.
        h.scaleBy(0.5f, 0f, 0f);
        assertEquals(1f, z.getScale(), 1e-6f);
    }

    @Test
    public void selectTrackAddsOnlySelectedGroups() {
        // Built with 8, the handler's target is a FlagSetBuilder; selectTrack adds a group only
        // when its second argument is true.
        ActionHandler h = new ActionHandler(8);
        h.selectTrack(5, true);
        h.selectTrack(7, false);
        FlagSetBuilder f = (FlagSetBuilder) h.target;
        assertTrue(f.contains(5));
        assertFalse(f.contains(7));
    }

    @Test
    public void drmStateCalls() {
        Failure f = new Failure(null);
        // Built with a Failure, the handler answers DRM queries: getError returns that same
        // instance.
        ActionHandler h = new ActionHandler(f, 0);
        assertSame(f, h.getError());
        assertEquals(new UUID(0, 0), h.getDrmUuid());
        // Any request gets the shared Response.EMPTY, checked by identity.
        assertSame(Response.EMPTY, h.getEmptyResult(new Request(new byte[1])));
    }

    /**
     * Test provider that answers every query with a single-row cursor whose "value" column holds
     * the query uri's last path segment.
     */
    public static class VivoProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"value"});
            c.addRow(new Object[] {uri.getLastPathSegment()});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void queryVivoIdReadsValueColumn() {
        // The provider must be registered at its authority before the handler queries it, or the
        // query finds no provider.
        Robolectric.buildContentProvider(VivoProvider.class).create("com.vivo.vms.IdProvider");
        ActionHandler h = new ActionHandler(RuntimeEnvironment.getApplication(), 0);
        // Because the provider echoes the last path segment, this shows that the query uri built
        // for kind 1 and "app" ends in "VAID_app".
        assertEquals("VAID_app", h.queryVivoId(1, "app"));
        // Kind 5 with a null argument gives null.
        assertNull(h.queryVivoId(5, null));
    }
}
