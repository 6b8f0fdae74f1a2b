/*
 * Bundles many small callbacks behind one class: each instance holds an untyped target and an
 * integer kind, and most methods cast target to the one type they need. A method therefore works
 * only on an instance built around that type; any other target fails the cast with
 * ClassCastException. Constructors take the target directly, wrap Resources, build platform
 * AudioAttributes from a spec, or create a fresh target chosen by kind. The callbacks cover media
 * work (track labels, ID3 peeking, manifest XML parsing, offset-resolution results, audio sink
 * errors) and picture screens (item clicks, preview routing, launching editors after a selection).
 * Beyond target, some actions share state through static imageUrl fields that are set just before
 * the matching activity starts.
 */
package app.callback;

import events.EventDispatcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.metadata.Metadata;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import app.R;
import app.picture.PictureSelectGrantCallback;

import audio.AudioAttributesSpec;
import audio.AudioEventDispatcher;
import audio.AudioRenderer;
import audio.CapturePolicyApi;
import audio.ErrorTask;
import audio.SpatializationApi;

import bytes.ByteReader;

import common.MultiHandler;

import dash.DashSource;
import dash.OffsetResolver;

import extract.PeekableInput;

import flags.FlagSetBuilder;

import flc.ast.activity.AdjustActivity;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.JigsawPuzzleActivity;
import flc.ast.activity.LongImageMosaicActivity;
import flc.ast.activity.MinePictureActivity;
import flc.ast.activity.MosaicActivity;
import flc.ast.activity.SeePictureActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.activity.TailorActivity;
import flc.ast.fragment.HomeFragment;

import hooks.DisplayListener;
import hooks.FramePredicate;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.ItemClickListener;

import load.LoadErrorAction;

import media.Constants;
import media.Format;
import media.ParserException;
import media.Request;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import preview.ItemPreviewListener;

import result.Failure;
import result.Response;

import select.ResultCallback;

import session.InitData;

import support.Factories;

import tags.TagDecoder;

import upstream.LoadCallback;
import upstream.Loadable;
import upstream.Loader;
import upstream.ResponseParser;
import upstream.SourceInputStream;

import util.Common;
import util.Platform;

import video.DisplayHelper;

import zoom.ZoomController;

public final class ActionHandler implements ResponseParser, ResultCallback, ItemClickListener, DisplayHelper, LoadCallback, ItemPreviewListener {

    /**
     * The object every casting method acts on; its runtime type must match the method called. It
     * stays null for an instance built with kind 6.
     */
    public Object target;
    /**
     * Set once per constructor: 12 for audio attributes, 9 for Resources, otherwise the caller's
     * value. The int constructor uses it to pick which target to create, and onItemPreview uses it
     * to pick the preview tab.
     */
    public final int kind;

    // Reads an identifier from the vivo identifier content provider.
    public String queryVivoId(int query, String para) {
        // The target must be a Context, whose content resolver performs the lookup.
        Context context = (Context) target;
        Uri contentUri = null;
        // Query values 0 to 5 map to fixed provider URIs, and values 1, 2 and 4 append para to the
        // path. Any other value leaves contentUri null, so the method returns null without
        // querying.
        switch (query) {
            case 0:
                contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + para);
                break;
            case 2:
                contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + para);
                break;
            case 3:
                contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + para);
                break;
            case 5:
                contentUri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
        }
        if (contentUri == null) {
            return null;
        }
        String value = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                .query(contentUri, null, null, null, null);
            if (cursor != null) {
                // Only the first row's "value" column is read, so an empty cursor leaves value
                // null. Any exception from the query or the read is logged and also yields null.
                if (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex("value");
                    value = cursor.getString(columnIndex);
                }
            } else {
                Log.d("VMS_SDK_DB", "return cursor is null,return");
            }
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * The spec's fields are copied into a platform AudioAttributes, which becomes the target.
     * Capture policy is set only from SDK 29 and spatialization behavior only from SDK 32, because
     * the builder has no such setters on earlier releases.
     */
    public ActionHandler(AudioAttributesSpec audioAttributes) {
        this.kind = 12;
        AudioAttributes.Builder builder =
                new AudioAttributes.Builder()
                        .setContentType(audioAttributes.contentType)
                        .setFlags(audioAttributes.flags)
                        .setUsage(audioAttributes.usage);
        int sdkInt = Platform.SDK_INT;
        if (sdkInt >= 29) {
            CapturePolicyApi.setAllowedCapturePolicy(builder, audioAttributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            SpatializationApi.setSpatializationBehavior(builder, audioAttributes.spatializationBehavior);
        }
        this.target = builder.build();
    }

    public int getDefaultPriority() {
        return 1;
    }

    @Override
    public void applyDefaultDisplay(DisplayListener listener) {
        // The target must be a WindowManager; the listener receives its default display
        // synchronously.
        listener.onDisplay(((WindowManager) target).getDefaultDisplay());
    }

    @Override
    public void release() {}

    public void onIdle(EventDispatcher listener) {}

    public void onRelease(EventDispatcher listener) {}

    @Override
    public LoadErrorAction onLoadFailure(
            Loadable loadEventInfo,
            long elapsedRealtimeMs,
            long loadDurationMs,
            IOException error,
            int errorCount) {
        // The target must be an OffsetResolver. A failed load is reported to its source through
        // processFailure(true), and DONT_RETRY stops further attempts.
        DashSource source = ((OffsetResolver) this.target).source;
        Common.warn("DashMediaSource", "Failed to resolve time offset.", error);
        source.processFailure(true);
        return Loader.DONT_RETRY;
    }

    @Override
    public void onLoadCanceled(
            Loadable loadEventInfo,
            long elapsedRealtimeMs,
            long loadDurationMs,
            boolean canceled) {}

    @Override
    public void onTimeOffsetResolved(Loadable loadEventInfo, long elapsedRealtimeMs, long loadDurationMs) {
        OffsetResolver resolver = (OffsetResolver) this.target;
        boolean initialized;
        // The flag is read under Common.LOCK so this thread sees the value last written under the
        // same lock.
        synchronized (Common.LOCK) {
            initialized = Common.initialized;
        }
        // A completed load still counts as a failure while Common.initialized is false. It takes
        // the same warning and processFailure(true) path as onLoadFailure, using an IOException
        // that wraps a ConcurrentModificationException, and onResolved is skipped.
        if (!initialized) {
            IOException error = new IOException(new ConcurrentModificationException());
            DashSource source = resolver.source;
            Common.warn("DashMediaSource", "Failed to resolve time offset.", error);
            source.processFailure(true);
            return;
        }
        resolver.onResolved();
    }

    public void onAudioSinkError(Exception audioSinkError) {
        Common.warn("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        // The error is logged, then posted to the renderer dispatcher's handler as an ErrorTask.
        // When the dispatcher has no handler, the error is only logged.
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorTask(eventDispatcher, audioSinkError, 1));
        }
    }

    /**
     * Builds a role label from bits of format.flags in a fixed order: bit 2 alternate, bit 4
     * supplementary, bit 8 commentary, then either bit of 0x440 closed captions. For example,
     * flags 10 (2|8) give the alternate and commentary strings combined by joinNonEmpty; with none
     * of these bits set the result is "". The target must be Resources.
     */
    public String getFlagsLabel(Format format) {
        int selectionFlags = format.flags;
        Resources resources = (Resources) target;
        String flagsLabel = "";
        if ((selectionFlags & 2) != 0) {
            flagsLabel = resources.getString(R.string.track_role_alternate);
        }
        if ((selectionFlags & 4) != 0) {
            flagsLabel = joinNonEmpty(flagsLabel, resources.getString(R.string.track_role_supplementary));
        }
        if ((selectionFlags & 8) != 0) {
            flagsLabel = joinNonEmpty(flagsLabel, resources.getString(R.string.track_role_commentary));
        }
        if ((selectionFlags & 0x440) != 0) {
            flagsLabel = joinNonEmpty(flagsLabel, resources.getString(R.string.track_role_closed_captions));
        }
        return flagsLabel;
    }

    /**
     * Empty items are skipped, and the rest are folded left to right through the
     * track_label_joined format resource. Three non-empty items a, b, c give join(join(a,b),c),
     * and ("a","","b") gives join(a,b). An all-empty input returns "", and a null item throws at
     * length().
     */
    public String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    joined =
                            ((Resources) target).getString(
                                    R.string.track_label_joined, joined, item);
                }
            }
        }
        return joined;
    }

    /**
     * Combines the language display name with the role flags, falling back to format.label only
     * when both are empty. An empty language or the tag "und" contributes no language part.
     */
    public String getTrackLabel(Format format) {
        String language = format.language;
        String languageLabel = "";
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = Platform.SDK_INT;
            // Locale.forLanguageTag exists only from API 21 and the DISPLAY locale category only
            // from API 24, so older releases use the plain Locale constructor and the default
            // locale.
            Locale languageLocale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale = sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            languageLabel = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Only the first code point is uppercased in the display locale, which keeps a
                    // surrogate pair whole; "english" becomes "English". The catch guards the
                    // index computation.
                    int cutOffIndex = languageLabel.offsetByCodePoints(0, 1);
                    languageLabel = languageLabel.substring(0, cutOffIndex).toUpperCase(displayLocale) +
                            languageLabel.substring(cutOffIndex);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                languageLabel = "";
            }
        }
        String trackName = joinNonEmpty(languageLabel, getFlagsLabel(format));
        if (TextUtils.isEmpty(trackName)) {
            trackName = !TextUtils.isEmpty(format.label) ? format.label : "";
        }
        return trackName;
    }

    public void scaleBy(float scaleFactor, float pivotX, float pivotY) {
        ZoomController zoomController = (ZoomController) this.target;
        // Zooming in is refused once the scale reaches maxScale, while factors below 1 always
        // pass. For example, with maxScale 3 and current scale 3, factor 1.2 is ignored but 0.8 is
        // applied. An accepted factor is posted to the matrix around the pivot, and applyMatrix is
        // then called.
        if (zoomController.getScale() < zoomController.maxScale || scaleFactor < 1.0f) {
            zoomController.getClass();
            zoomController.matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
            zoomController.applyMatrix();
        }
    }

    /**
     * Payload is dereferenced first, so a null payload raises NullPointerException before the
     * shared empty response is returned.
     */
    public Response getEmptyResult(Request request) {
        request.payload.getClass();
        request.payload.getClass();
        return Response.EMPTY;
    }

    @Override
    public void onItemClick(
            BaseQuickAdapter adapter,
            View view,
            int position) {
        // The target must be a MinePictureActivity. When its flag is 1, the item's path is written
        // to the static SeePictureActivity.imageUrl before that screen starts, since the screen
        // receives the path only that way. Otherwise the item's selected state is toggled and the
        // whole list is redrawn.
        MinePictureActivity activity = (MinePictureActivity) this.target;
        if (MinePictureActivity.getFlag(activity) == 1) {
            SeePictureActivity.imageUrl = MinePictureActivity.getMinePictureAdapter(activity).getItem(position).path;
            activity.startActivity(new Intent(activity.mContext, SeePictureActivity.class));
        } else {
            MinePictureActivity.getMinePictureAdapter(activity).getItem(position).selected = !MinePictureActivity.getMinePictureAdapter(activity).getItem(position).selected;
            MinePictureActivity.getMinePictureAdapter(activity).notifyDataSetChanged();
        }
    }

    public void selectTrack(int group, boolean isSelected) {
        FlagSetBuilder flagSet = (FlagSetBuilder) this.target;
        // Selected groups are added to the target FlagSetBuilder; deselecting adds nothing and
        // removes nothing already added.
        if (isSelected) {
            flagSet.add(group);
        } else {
            flagSet.getClass();
        }
    }

    public Failure getError() {
        return (Failure) this.target;
    }

    public UUID getDrmUuid() {
        return Constants.EMPTY_UUID;
    }

    public Metadata readId3Metadata(PeekableInput input, FramePredicate framePredicate) throws IOException {
        int size = 0;
        // The target is the 10-byte ByteReader created for kind 20, and it holds one tag header
        // per loop pass.
        ByteReader id3Header = (ByteReader) this.target;
        Metadata metadata = null;
        // Consecutive tags are scanned from the input's peek position. The loop stops at end of
        // input or at a header that lacks the marker, and after the marker three bytes are skipped
        // to reach the synchsafe frames length.
        while (true) {
            try {
                input.peekFully(id3Header.data, 0, 10, false);
            } catch (EOFException ignored) {
                break;
            }
            id3Header.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (id3Header.readUnsignedInt24() != 4801587) {
                break;
            }
            id3Header.skipBytes(3);
            int framesLength = id3Header.readSynchSafeInt();
            // A tag spans its 10-byte header plus the frames length; frames length 100 gives 110.
            int totalLength = 10 + framesLength;
            // Only the first tag is copied and decoded; later tags are stepped over by advancing
            // the peek. With no tag found the result is null.
            if (metadata == null) {
                byte[] tagBytes = new byte[totalLength];
                System.arraycopy(id3Header.data, 0, tagBytes, 0, 10);
                input.peekFully(tagBytes, 10, framesLength, false);
                metadata = new TagDecoder(framePredicate).decode(tagBytes, totalLength);
            } else {
                input.advancePeek(framesLength, false);
            }
            size += totalLength;
        }
        // The peek is rewound and advanced by the total of all tag sizes. For example, frames
        // lengths 100 and 50 give size 170, leaving the peek position just past both tags, and
        // with no tags it ends at 0.
        input.peekPosition = 0;
        input.advancePeek(size, false);
        return metadata;
    }

    public ActionHandler(Resources resources) {
        this.kind = 9;
        // getClass forces a NullPointerException here if resources is null, instead of at a later
        // label call.
        resources.getClass();
        this.target = resources;
    }

    /**
     * Creates a target by kind: 8 a FlagSetBuilder, 11 a copy-on-write list, 17 a plain Object, 20
     * a 10-byte ByteReader, and 22 the Factories.create() result. Kind 6 returns early with a null
     * target, and every other kind gets an XmlPullParserFactory, whose creation failure is
     * rethrown unchecked.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                return;
            case 8:
                this.target = new FlagSetBuilder();
                break;
            case 11:
                this.target = new CopyOnWriteArrayList();
                break;
            case 17:
                this.target = new Object();
                break;
            case 20:
                this.target = new ByteReader(10);
                break;
            case 22:
                this.target = Factories.create();
                break;
            default:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    break;
                } catch (XmlPullParserException e) {
                    throw new RuntimeException(
                            "Couldn't create XmlPullParserFactory instance", e);
                }
        }
    }

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object parseXml(Uri uri, SourceInputStream inputStream) throws IOException {
        // The target must be the XmlPullParserFactory from the int constructor. A new parser per
        // call lets one instance serve repeated loads, and the null encoding leaves encoding
        // detection to the parser. The URI string goes to ManifestReader, and XML errors surface
        // as a malformed ParserException.
        XmlPullParserFactory xmlPullParserFactory = (XmlPullParserFactory) target;
        ManifestReader manifestParser;
        try {
            XmlPullParser parser = xmlPullParserFactory.newPullParser();
            parser.setInput(inputStream, null);
            manifestParser = new ManifestReader(uri.toString());
            return manifestParser.read(parser);
        } catch (XmlPullParserException e) {
            throw ParserException.createMalformed(null, e);
        }
    }

    public void onImagesSelected(Object images) {
        List<SelectMediaEntity> selectedImages = (List<SelectMediaEntity>) images;
        // The target must be a PictureSelectGrantCallback, whose request code picks the
        // destination. Codes 1 and 2 pass every selected path as a list. Codes 3 to 8 use only the
        // first image, stored in the editor's static imageUrl before starting it, so an empty
        // selection throws there. Any other code does nothing.
        PictureSelectGrantCallback grant = (PictureSelectGrantCallback) this.target;
        int requestCode = grant.requestCode;
        HomeFragment fragment = grant.fragment;
        switch (requestCode) {
            case 1:
                ArrayList<String> puzzleImageUrls = new ArrayList<>();
                for (SelectMediaEntity im : selectedImages) {
                    puzzleImageUrls.add(im.getTargetPath());
                }
                JigsawPuzzleActivity.start(fragment.mContext, JigsawPuzzleActivity.class, puzzleImageUrls);
                break;
            case 2:
                ArrayList<String> longImageUrls = new ArrayList<>();
                for (SelectMediaEntity im : selectedImages) {
                    longImageUrls.add(im.getTargetPath());
                }
                LongImageMosaicActivity.start(fragment.mContext, LongImageMosaicActivity.class, longImageUrls, true);
                break;
            case 3:
                TailorActivity.imageUrl = selectedImages.get(0).getTargetPath();
                fragment.startActivity(new Intent(fragment.mContext, TailorActivity.class));
                break;
            case 4:
                StickerActivity.imageUrl = selectedImages.get(0).getTargetPath();
                fragment.startActivity(new Intent(fragment.mContext, StickerActivity.class));
                break;
            case 5:
                GraffitiActivity.imageUrl = selectedImages.get(0).getTargetPath();
                fragment.startActivity(new Intent(fragment.mContext, GraffitiActivity.class));
                break;
            case 6:
                AdjustActivity.imageUrl = selectedImages.get(0).getTargetPath();
                fragment.startActivity(new Intent(fragment.mContext, AdjustActivity.class));
                break;
            case 7:
                MosaicActivity.imageUrl = selectedImages.get(0).getTargetPath();
                fragment.startActivity(new Intent(fragment.mContext, MosaicActivity.class));
                break;
            case 8:
                FilterActivity.imageUrl = selectedImages.get(0).getTargetPath();
                fragment.startActivity(new Intent(fragment.mContext, FilterActivity.class));
                break;
        }
    }

    @Override
    public void onItemPreview(int position, Object entity) {
        // Kind 1 previews through the all-media fragment with tab 0 and kind 2 through the photo
        // fragment with tab 2. Any other kind is treated as the video fragment with tab 1, so the
        // target must be the fragment class matching the kind.
        switch (this.kind) {
            case 1:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).goPreview(0, position);
                break;
            case 2:
                ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).goPreview(2, position);
                break;
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).goPreview(1, position);
                break;
        }
    }

    public static DrmSession createDrmSession(InitData drmInitData) {
        new MultiHandler(23, (byte) 0);
        drmInitData.getClass();
        new HashMap<>();
        throw null;
    }
}
