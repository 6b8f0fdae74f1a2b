/*
 * Drives the flow from the HomeActivity entries through PictureSelectActivity into the editors,
 * with the Media provider answering MediaStore queries. setUp writes three PNGs, registers Media
 * with a video row among them, and starts HomeActivity. tap clicks an entry and returns the intent
 * it started, and picker grants the image permission and builds the picker from that intent. grid
 * and tapCells reach the tab grids. SelectOptions.instance is shared state: each entry tap
 * rewrites it and the picker reads it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.BaseSelectFragment;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.media2.ImageMatrix;
import app.select.SelectOptions;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.JigsawPuzzleActivity;
import flc.ast.activity.MinePictureActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSelectFlowTest {

    /** MediaStore holding three pictures made in setUp, with a video row second; rows are filtered by the media types asked for. */
    public static class Media extends ContentProvider {
        /**
         * Rows are file paths in query order. The row index doubles as the _ID that openFile
         * parses back, so the static list is cleared and refilled in setUp for every test.
         */
        static final List<String> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                // A path ending in mp4 counts as video and any other path as image. The type is
                // kept as a string because it is matched against the selection args.
                String mediaType = String.valueOf(rows.get(i).endsWith("mp4")
                        ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                // When selection args are given, a row whose media type is not among them is
                // skipped; with null args every row is returned. For example, args holding only
                // the image type drop /sdcard/v.mp4 and leave three rows.
                if (args != null && !Arrays.asList(args).contains(mediaType)) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int c = 0; c < row.length; c++) {
                    String column = projection[c];
                    // DATA gives the path and MIME_TYPE follows the suffix. _ID is the index in
                    // rows, so the video keeps id 1 even when it is filtered out. Every other
                    // column reads 1.
                    row[c] = column.equals(MediaStore.MediaColumns.DATA) ? rows.get(i)
                            : column.equals(MediaStore.MediaColumns.MIME_TYPE) ? (rows.get(i).endsWith("mp4") ? "video/mp4" : "image/png")
                            : column.equals(MediaStore.MediaColumns._ID) ? i : 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment is taken as the row index. A non-numeric segment throws
            // NumberFormatException, and an index out of range throws IndexOutOfBoundsException.
            File file = new File(rows.get((int) Long.parseLong(uri.getLastPathSegment())));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png, videos included.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> paths = new ArrayList<>();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Each 40x30 picture is a solid colour with blue at 0, 80 and 160 for i = 0, 1, 2, so
            // the three pictures differ.
            paths.add(TestPictures.write(new File(app.getCacheDir(), "p" + i + ".png"), 40, 30, 0xFF000000 | i * 80));
        }
        Media.rows.clear();
        // Order matters here. With the video second, picture-only lists show p0, p1, p2 at
        // positions 0 to 2, while lists that include videos shift the last two.
        Media.rows.addAll(Arrays.asList(paths.get(0), "/sdcard/v.mp4", paths.get(1), paths.get(2)));
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        home = Robolectric.setupActivity(HomeActivity.class);
    }

    private Intent tap(int entry) {
        // Gives null when the click starts nothing.
        home.findViewById(entry).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private PictureSelectActivity picker(int entry) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, tap(entry)).setup().get();
        // Idles the main looper so the media loading posted during setup fills the grids.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static RecyclerView grid(PictureSelectActivity picker, Class<? extends BaseSelectFragment> tab) {
        for (Object f : picker.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Returns the first fragment of the requested tab class; a missing tab fails with
                // an AssertionError naming the class.
                return ((BaseSelectFragment) f).recyclerView;
            }
        }
        throw new AssertionError(tab);
    }

    private static void tapCells(RecyclerView grid, int... positions) {
        for (int position : positions) {
            // A view holder exists only for laid-out cells, so off-screen positions make this
            // throw NullPointerException.
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    @Test
    public void entriesAskPermissionThenOpenPickerWithEditorLimits() {
        Intent refused = tap(R.id.llHomeFilter);
        // Without the permission, the entry starts either nothing or something other than the
        // picker.
        assertTrue(refused == null || !refused.getComponent().getClassName().equals(PictureSelectActivity.class.getName()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        int[] entries = {R.id.llHomeJigsaw, R.id.llHomeLongImage, R.id.llHomeTailor, R.id.llHomeSticker,
                R.id.llHomeGraffiti, R.id.llHomeAdjust, R.id.llHomeMosaic, R.id.llHomeFilter};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(PictureSelectActivity.class.getName(), tap(entries[i]).getComponent().getClassName());
            // Each tap rewrites SelectOptions.instance. The first two entries, jigsaw and long
            // image, allow 2 to 9 pictures, and the rest allow exactly 1.
            assertEquals(i < 2 ? 2 : 1, SelectOptions.instance.minSelect);
            assertEquals(i < 2 ? 9 : 1, SelectOptions.instance.maxSelect);
        }
        // The mine entry opens its own screen without going through the picker.
        assertEquals(MinePictureActivity.class.getName(), tap(R.id.llHomeMine).getComponent().getClassName());
    }

    @Test
    public void pickerHandsChosenPicturesToTheEditor() {
        PictureSelectActivity adjust = picker(R.id.llHomeAdjust);
        // Confirming with nothing picked keeps the picker open and shows a toast with the minimum,
        // 1.
        adjust.confirmView.performClick();
        assertFalse(adjust.isFinishing());
        assertEquals(adjust.getString(R.string.ps_min_select, 1), ShadowToast.getTextOfLatestToast());

        PictureSelectActivity filter = picker(R.id.llHomeFilter);
        tapCells(grid(filter, SelectAllFragment.class), 0, 2);
        // With a maximum of 1, the tap on position 2 adds nothing, so the picture at position 0 is
        // the one handed on.
        assertEquals(1, filter.selected.size());
        filter.confirmView.performClick();
        assertTrue(filter.isFinishing());
        assertEquals(FilterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The chosen path is handed over in the static FilterActivity.imageUrl.
        assertEquals(paths.get(0), FilterActivity.imageUrl);

        PictureSelectActivity jigsaw = picker(R.id.llHomeJigsaw);
        tapCells(grid(jigsaw, SelectAllFragment.class), 0, 1);
        jigsaw.confirmView.performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(JigsawPuzzleActivity.class.getName(), editor.getComponent().getClassName());
        // Positions 0 and 1 are p0 and p1 because the video row is filtered out, and some extra
        // must hold exactly that list of paths in order.
        assertTrue(editor.getExtras().keySet().stream().anyMatch(k -> paths.subList(0, 2).equals(editor.getExtras().get(k))));
    }

    @Test
    public void editorsPickerListsOnlyPicturesWhileModeThreeListsVideosToo() {
        PictureSelectActivity adjust = picker(R.id.llHomeAdjust);
        // Editors ask for pictures only, so the video row is dropped and the video tab is empty.
        assertEquals(3, grid(adjust, SelectAllFragment.class).getAdapter().getItemCount());
        assertEquals(0, grid(adjust, SelectVideoFragment.class).getAdapter().getItemCount());

        // Mode 3 is set on the shared options before a picker is built without an entry intent.
        // That picker lists all four rows, one of them the video.
        SelectOptions.instance.mode = 3;
        PictureSelectActivity both = Robolectric.setupActivity(PictureSelectActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, grid(both, SelectAllFragment.class).getAdapter().getItemCount());
        assertEquals(1, grid(both, SelectVideoFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void previewShowsTabItemsFromPositionWithThumbnail() {
        // AsyncTask work runs inline on the calling thread, so thumbnail loading finishes within
        // the looper idling below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PictureSelectActivity picker = picker(R.id.llHomeFilter);
        RecyclerView photos = grid(picker, SelectPhotoFragment.class);
        assertEquals(3, photos.getAdapter().getItemCount());
        // The photo tab holds pictures only, so its item 1 is p1.
        assertEquals(paths.get(1), picker.photoItems.get(1).getTargetPath());
        photos.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // The long press opens the preview, and idling one second of looper time lets delayed
        // posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(picker.photoItems, picker.previewAdapter.items);
        LinearLayoutManager pages = (LinearLayoutManager) picker.previewList.getLayoutManager();
        // The preview shares the tab's item list and opens at the pressed position, 1.
        assertEquals(1, pages.findFirstVisibleItemPosition());
        // The thumbnail is cached in ImageMatrix under the item's URI string, and the preview page
        // shows that same bitmap object.
        Bitmap thumbnail = ImageMatrix.getInstance().cache.get(picker.photoItems.get(1).uri.toString());
        assertNotNull(thumbnail);
        assertSame(thumbnail, ((BitmapDrawable) ((ImageView) pages.findViewByPosition(1)).getDrawable()).getBitmap());
    }
}
