/*
 * Tests the save dialog over SeePictureActivity, with a 30x20 blue bitmap placed in the static
 * tmpBitmap as the picture to save. Saving to the device is followed through the whole path: the
 * file lands in myAlbum and in MediaStore, My pictures lists it, tapping it opens
 * SeePictureActivity on that file, and the back button closes that screen. Sharing is checked
 * through the chooser intent the dialog starts, and cancel through the dialog being removed.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import flc.ast.R;
import flc.ast.TestPictures;
import flc.ast.activity.MinePictureActivity;
import flc.ast.activity.SeePictureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveDialogFragmentTest {

    private SeePictureActivity activity;
    private SaveDialogFragment dialog;

    @Before
    public void setUp() {
        // Storage is marked mounted, so the myAlbum path under the external app files folder can
        // be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The dialog saves whatever tmpBitmap holds, so this bitmap is set before the dialog is
        // shown.
        SaveDialogFragment.tmpBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        SaveDialogFragment.tmpBitmap.eraseColor(Color.BLUE);
        activity = Robolectric.buildActivity(SeePictureActivity.class).setup().get();
        dialog = new SaveDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "view");
        // Shows the dialog at once, so that getDialog() and its views exist when click runs.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    private void click(int id) {
        dialog.getDialog().findViewById(id).performClick();
    }

    @Test
    public void savedPictureShowsInMyPictures() throws Exception {
        click(R.id.tvSaveLocal);
        File album = new File(PathUtils.getExternalAppFilesPath() + "/myAlbum");
        // The saving runs in the background, so the file is checked only after the loading dialog
        // has closed.
        TestPictures.await(() -> !SaveDialogFragment.getLoadingDialog(dialog).isShowing());
        assertEquals(1, album.listFiles().length);
        assertEquals(activity.getString(R.string.save_success), TestPictures.lastToast());
        // The picture is also added to the shared images collection, giving exactly one row there.
        try (Cursor albumCopy = activity.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, albumCopy.getCount());
        }

        MinePictureActivity mine = Robolectric.buildActivity(MinePictureActivity.class).setup().get();
        RecyclerView grid = mine.mDataBinding.rvPicture;
        assertEquals(1, grid.getAdapter().getItemCount());
        // Without a measure and layout the grid holds no view holders, and
        // findViewHolderForAdapterPosition would give null.
        grid.measure(320, 400);
        grid.layout(0, 0, 320, 400);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(SeePictureActivity.class.getName(), next.getComponent().getClassName());
        // The tap passes the picture through SeePictureActivity's static imageUrl, so it must
        // equal the one file in the album.
        assertEquals(album.listFiles()[0].getAbsolutePath(), SeePictureActivity.imageUrl);

        SeePictureActivity see = Robolectric.buildActivity(SeePictureActivity.class, next).setup().get();
        ImageView picture = see.mDataBinding.ivPicture;
        // The picture loads asynchronously, so the test waits for a drawable to appear.
        TestPictures.await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        see.mDataBinding.ivBack.performClick();
        assertTrue(see.isFinishing());
    }

    @Test
    public void shareSendsTheJpgAndCancelCloses() throws Exception {
        click(R.id.tvShareFriends);
        // The share intent is started after background work, so the test waits until one is
        // queued.
        TestPictures.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent, whose stream must point to a .jpg file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith(".jpg"));

        click(R.id.tvCancel);
        activity.getSupportFragmentManager().executePendingTransactions();
        // After dismissal the fragment is either still being removed or already has no dialog,
        // depending on timing.
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null);
    }
}
