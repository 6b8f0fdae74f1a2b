package app.callback;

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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParserException;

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

@RunWith(RobolectricTestRunner.class)
public class ActionHandlerTest {

    private static Resources res() {
        return RuntimeEnvironment.getApplication().getResources();
    }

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
        assertEquals("Français, " + res().getString(0x7f1200a4), new ActionHandler(res()).getTrackLabel(format("fr", 8, null)));
    }

    @Test
    public void trackLabelRules() {
        ActionHandler h = new ActionHandler(res());
        assertEquals("A, B", h.joinNonEmpty("", "A", "", "B"));
        assertEquals("Mine", h.getTrackLabel(format("und", 0, "Mine")));
        assertEquals(res().getString(0x7f1200a2) + ", " + res().getString(0x7f1200a3),
                h.getTrackLabel(format(null, 2 | 0x400, "Mine")));
    }

    // An ID3v2.4 tag of 10 + size bytes: one TIT2 frame with the text, then zero padding.
    private static byte[] tag(String text, int size) {
        byte[] t = new byte[10 + size];
        byte[] s = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy("ID3".getBytes(StandardCharsets.US_ASCII), 0, t, 0, 3);
        t[3] = 4;
        t[9] = (byte) size;
        System.arraycopy("TIT2".getBytes(StandardCharsets.US_ASCII), 0, t, 10, 4);
        t[17] = (byte) (s.length + 1);
        t[20] = 3;
        System.arraycopy(s, 0, t, 21, s.length);
        return t;
    }

    private static String title(Metadata m) {
        assertEquals(1, m.length());
        return ((TextInformationFrame) m.get(0)).values.get(0);
    }

    @Test
    public void readId3MetadataDecodesTagAndStopsAtOtherData() throws Exception {
        byte[] data = java.util.Arrays.copyOf(tag("One", 100), 120);
        data[110] = (byte) 0xFF;
        PeekableInput input = new PeekableInput(data);
        assertEquals("One", title(new ActionHandler(20).readId3Metadata(input, (v, a, b, c, d) -> true)));
        assertEquals(110, input.peekPosition);
    }

    @Test
    public void readId3MetadataStepsOverBackToBackTags() throws Exception {
        byte[] first = tag("One", 100), second = tag("Two", 50), data = new byte[170];
        System.arraycopy(first, 0, data, 0, 110);
        System.arraycopy(second, 0, data, 110, 60);
        PeekableInput input = new PeekableInput(new ByteArrayInputStream(data));
        assertEquals("One", title(new ActionHandler(20).readId3Metadata(input, null)));
        assertEquals(170, input.peekPosition);
    }

    @Test
    public void audioAttributesFromSpec() {
        AudioAttributesSpec spec = new AudioAttributesSpec();
        spec.contentType = AudioAttributes.CONTENT_TYPE_MUSIC;
        spec.flags = AudioAttributes.FLAG_AUDIBILITY_ENFORCED;
        spec.usage = AudioAttributes.USAGE_ALARM;
        spec.allowedCapturePolicy = AudioAttributes.ALLOW_CAPTURE_BY_NONE;
        spec.spatializationBehavior = AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER;
        AudioAttributes a = (AudioAttributes) new ActionHandler(spec).target;
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, a.getContentType());
        assertEquals(AudioAttributes.FLAG_AUDIBILITY_ENFORCED, a.getFlags() & AudioAttributes.FLAG_AUDIBILITY_ENFORCED);
        assertEquals(AudioAttributes.USAGE_ALARM, a.getUsage());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_NONE, a.getAllowedCapturePolicy());
        assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER, a.getSpatializationBehavior());
    }

    private static Object parse(String xml) throws Exception {
        return new ActionHandler(0).parseXml(Uri.parse("http://h/Manifest"),
                new SourceInputStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void parseXmlReadsSmoothStreamingManifest() throws Exception {
        Manifest m = (Manifest) parse("<?xml version=\"1.0\"?><SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"2\""
                + " Duration=\"60000000\"><StreamIndex Type=\"video\" Name=\"v\" Chunks=\"3\"><QualityLevel Bitrate=\"800\""
                + " MaxWidth=\"640\"/><QualityLevel Bitrate=\"1500\"/><c t=\"0\" d=\"20\" r=\"2\"/><c/></StreamIndex>"
                + "<StreamIndex Type=\"audio\" Language=\"fr\"><QualityLevel Bitrate=\"128\"/><c d=\"20\"/></StreamIndex></SmoothStreamingMedia>");
        assertEquals("http://h/Manifest", m.uri);
        assertEquals(60000000, m.duration);
        assertEquals(2, m.streamIndexes.size());
        Manifest.StreamIndex video = m.streamIndexes.get(0);
        assertEquals("video", video.type);
        assertEquals(640, video.qualityLevels.get(0).maxWidth);
        assertEquals(1500, video.qualityLevels.get(1).bitrate);
        assertEquals(List.of(0L, 20L, 40L), video.chunkStartTimes);
        assertEquals("fr", m.streamIndexes.get(1).language);
        assertEquals(1, m.streamIndexes.get(1).chunkCount());
    }

    @Test
    public void parseXmlMalformedRaisesParserException() {
        ParserException e = assertThrows(ParserException.class,
                () -> parse("<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\"><StreamIndex></SmoothStreamingMedia>"));
        assertTrue(e.getCause() instanceof XmlPullParserException);
    }

    @Test
    public void loadFailureReportsAndGivesUp() {
        DashSource source = new DashSource();
        assertSame(Loader.DONT_RETRY, new ActionHandler(new OffsetResolver(source), 0).onLoadFailure(null, 0, 0, new java.io.IOException(), 1));
        assertEquals(1, source.failureCount);
    }

    @Test
    public void timeOffsetResolvesOnlyOnceInitialized() {
        OffsetResolver resolver = new OffsetResolver(new DashSource());
        ActionHandler h = new ActionHandler(resolver, 0);
        h.onTimeOffsetResolved(null, 0, 0);
        assertEquals(1, resolver.source.failureCount);
        assertFalse(resolver.resolved);
        Common.initialized = true;
        try {
            h.onTimeOffsetResolved(null, 0, 0);
        } finally {
            Common.initialized = false;
        }
        assertTrue(resolver.resolved);
        assertEquals(1, resolver.source.failureCount);
    }

    @Test
    public void audioSinkErrorIsPostedToListener() {
        List<Object> got = new ArrayList<>();
        AudioEventDispatcher d = new AudioEventDispatcher(new Handler(Looper.getMainLooper()), (kind, e) -> got.add(kind + e.getMessage()));
        new ActionHandler(new AudioRenderer(d), 0).onAudioSinkError(new Exception("x"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1x"), got);
    }

    @Test
    public void applyDefaultDisplayGivesDefaultDisplay() {
        Display[] got = new Display[1];
        Object wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        new ActionHandler(wm, 0).applyDefaultDisplay(display -> got[0] = display);
        assertEquals(Display.DEFAULT_DISPLAY, got[0].getDisplayId());
    }

    private static ZoomController zoom() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        return new ZoomController(view);
    }

    @Test
    public void scaleByZoomsImageMatrix() {
        ZoomController z = zoom();
        new ActionHandler(z, 0).scaleBy(2f, 0f, 0f);
        assertEquals(2f, z.getScale(), 1e-6f);
        assertEquals(z.matrix, z.imageView.getImageMatrix());
    }

    @Test
    public void zoomInRefusedAtMaxScaleButZoomOutAllowed() {
        ZoomController z = zoom();
        z.maxScale = 2f;
        ActionHandler h = new ActionHandler(z, 0);
        h.scaleBy(2f, 0f, 0f);
        h.scaleBy(1.5f, 0f, 0f);
        assertEquals(2f, z.getScale(), 1e-6f);
        h.scaleBy(0.5f, 0f, 0f);
        assertEquals(1f, z.getScale(), 1e-6f);
    }

    @Test
    public void selectTrackAddsOnlySelectedGroups() {
        ActionHandler h = new ActionHandler(8);
        h.selectTrack(5, true);
        h.selectTrack(7, false);
        assertTrue(((FlagSetBuilder) h.target).contains(5));
        assertFalse(((FlagSetBuilder) h.target).contains(7));
    }

    @Test
    public void drmStateCalls() {
        Failure failure = new Failure(new Exception());
        ActionHandler h = new ActionHandler(failure, 0);
        assertSame(failure, h.getError());
        assertEquals(new UUID(0, 0), h.getDrmUuid());
        assertSame(Response.EMPTY, h.getEmptyResult(new Request(new byte[1])));
    }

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
        Robolectric.buildContentProvider(VivoProvider.class).create("com.vivo.vms.IdProvider");
        ActionHandler h = new ActionHandler(RuntimeEnvironment.getApplication(), 0);
        assertEquals("VAID_app", h.queryVivoId(1, "app"));
        assertNull(h.queryVivoId(5, null));
        assertNull(h.queryVivoId(9, null));
    }
}
