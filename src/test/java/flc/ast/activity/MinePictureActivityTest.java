/*
 * Tests managing the album of saved pictures: each test writes small red PNGs into the myAlbum
 * folder under the external app files path and then opens the activity, which lists them. Ticks
 * are made by calling the adapter's item click listener directly, through the activity's static
 * adapter getter, rather than by touching rows. The tests cover deleting ticked pictures, the
 * select-all toggle and how the empty album is handled.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.callback.ActionHandler;
import flc.ast.R;
import flc.ast.TestPictures;
import flc.ast.databinding.ActivityMinePictureBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MinePictureActivityTest {

    private File album;

    @Before
    public void setUp() {
        // Storage is marked mounted first, so that the external app files path is available to
        // both the test and the activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        album = new File(PathUtils.getExternalAppFilesPath() + "/myAlbum");
    }

    /**
     * The files are written before the activity is built, so its first listing already contains
     * them.
     */
    private MinePictureActivity start(int pictures) throws Exception {
        for (int i = 0; i < pictures; i++) {
            TestPictures.write(new File(album, i + ".png"), 4, 4, Color.RED);
        }
        return Robolectric.buildActivity(MinePictureActivity.class).setup().get();
    }

    /**
     * Calls the listener as a row tap would, with the list itself as the clicked view.
     */
    private static void tap(MinePictureActivity activity, int position) {
        MinePictureActivity.getMinePictureAdapter(activity).getOnItemClickListener()
                .onItemClick(MinePictureActivity.getMinePictureAdapter(activity), activity.mDataBinding.rvPicture, position);
    }

    @Test
    public void deletingTwoAdjacentTickedPicturesLeavesOne() throws Exception {
        MinePictureActivity activity = start(3);
        ActivityMinePictureBinding b = activity.mDataBinding;
        // Deleting works only in managing mode, which shows the llManage bar.
        b.tvManager.performClick();
        assertEquals(View.VISIBLE, b.llManage.getVisibility());
        // Rows 0 and 1 are neighbours, so both must go while the list shrinks: 3 - 2 leaves 1 file
        // and 1 row.
        tap(activity, 0);
        tap(activity, 1);
        b.tvDelete.performClick();
        assertEquals(activity.getString(R.string.delete_success), TestPictures.lastToast());
        assertEquals(1, album.listFiles().length);
        assertEquals(1, b.rvPicture.getAdapter().getItemCount());

        // Nothing is ticked any more, so the second delete only warns.
        b.tvDelete.performClick();
        assertEquals(activity.getString(R.string.please_select_delete_picture), TestPictures.lastToast());
    }

    @Test
    public void selectAllTogglesAndDeletingEverythingReturnsToBrowsing() throws Exception {
        MinePictureActivity activity = start(2);
        ActivityMinePictureBinding b = activity.mDataBinding;
        b.tvManager.performClick();
        b.tvSelectAll.performClick();
        assertTrue(MinePictureActivity.getMinePictureAdapter(activity).getItem(1).selected);
        // Unticking one after select-all clears the mark, and the next tap selects all again.
        tap(activity, 1);
        assertFalse(b.tvSelectAll.isSelected());
        // With the mark off, the next tap ticks every row again; a further tap then clears all
        // ticks.
        b.tvSelectAll.performClick();
        assertTrue(MinePictureActivity.getMinePictureAdapter(activity).getItem(1).selected);
        assertTrue(b.tvSelectAll.isSelected());
        b.tvSelectAll.performClick();
        assertFalse(MinePictureActivity.getMinePictureAdapter(activity).getItem(0).selected);

        // The tick also toggles through ActionHandler, the list's click role for My pictures.
        new ActionHandler(activity, 0).onItemClick(MinePictureActivity.getMinePictureAdapter(activity), b.rvPicture, 0);
        assertTrue(MinePictureActivity.getMinePictureAdapter(activity).getItem(0).selected);
        // Row 0 was ticked on its own, so this select-all ticks both rows and the delete removes
        // both files.
        b.tvSelectAll.performClick();
        b.tvDelete.performClick();
        assertEquals(0, album.listFiles().length);
        assertEquals(View.VISIBLE, b.tvEmpty.getVisibility());
        assertEquals(View.GONE, b.llManage.getVisibility());
        // The flag is read through the activity's static getter after the album has been emptied.
        assertEquals(1, MinePictureActivity.getFlag(activity));
    }

    @Test
    public void emptyAlbumShowsTheEmptyTextAndRefusesManaging() throws Exception {
        // With no files the grid is hidden, and managing is refused with a toast.
        MinePictureActivity activity = start(0);
        assertEquals(View.VISIBLE, activity.mDataBinding.tvEmpty.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.rvPicture.getVisibility());
        activity.mDataBinding.tvManager.performClick();
        assertEquals(activity.getString(R.string.no_picture_to_manage), TestPictures.lastToast());
    }
}
