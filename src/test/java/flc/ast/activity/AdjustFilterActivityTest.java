/*
 * Tests AdjustActivity and FilterActivity on a solid 40x30 picture of colour (128, 100, 60). setUp
 * writes the picture, points both screens' static imageUrl at it before any activity is built, and
 * clears SaveDialogFragment.tmpBitmap, the static handoff the save button fills. Each test changes
 * the picture through a seek bar or the filter list. It then checks the shown bitmap, and that
 * saving opens the dialog with that bitmap, or shows a tip when nothing changed.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.TestPictures;
import flc.ast.fragment.SaveDialogFragment;

import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustFilterActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String picture;

    @Before
    public void setUp() throws Exception {
        picture = TestPictures.write(tmp.newFile("grey.png"), 40, 30, Color.rgb(128, 100, 60));
        AdjustActivity.imageUrl = picture;
        FilterActivity.imageUrl = picture;
        // tmpBitmap is static and outlives a test, so it is cleared to stop one test's save from
        // satisfying the next.
        SaveDialogFragment.tmpBitmap = null;
    }

    private static SaveDialogFragment saveDialog(FragmentActivity activity) {
        // Runs committed transactions now so a dialog shown by the click can be found. The dialog
        // is looked up by the tag "view", and null means none opened.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (SaveDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("view");
    }

    @Test
    public void adjustOffsetRecoloursThePictureAndSavesIt() throws Exception {
        AdjustActivity activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        activity.mDataBinding.seek.setProgress(200);
        Bitmap shown = ((IBitmapDrawable) activity.mDataBinding.imgView.getDrawable()).getBitmap();
        // Progress 200 lifts every channel by 73: 128+73 = 201, 100+73 = 173, 60+73 = 133.
        assertEquals(Color.rgb(201, 173, 133), shown.getPixel(10, 10));

        activity.mDataBinding.ivSave.performClick();
        assertNotNull(saveDialog(activity));
        // The dialog receives the very bitmap shown on screen.
        assertSame(shown, SaveDialogFragment.tmpBitmap);
    }

    @Test
    public void adjustCountsOnlyTheLastBarAndShowsOneBarPerTab() {
        AdjustActivity activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        activity.mDataBinding.seek.setProgress(200);
        activity.mDataBinding.seek1.setProgress(0);
        Bitmap shown = ((IBitmapDrawable) activity.mDataBinding.imgView.getDrawable()).getBitmap();
        // Only seek1's value is applied. Progress 0 halves each channel of the original (128 to
        // 64, 100 to 50, 60 to 30), and the +73 from seek is not kept.
        assertEquals(Color.rgb(64, 50, 30), shown.getPixel(10, 10));

        activity.mDataBinding.fragmentAdjustSaturation.performClick();
        // Each tab shows its own bar, hides the others and marks only its own button selected.
        assertEquals(View.VISIBLE, activity.mDataBinding.seek1.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.seek.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.seek2.getVisibility());
        assertTrue(activity.mDataBinding.fragmentAdjustSaturation.isSelected());
        assertFalse(activity.mDataBinding.fragmentAdjustRotate.isSelected());
    }

    @Test
    public void savingBeforeAnyChangeShowsATip() throws Exception {
        AdjustActivity adjust = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        adjust.mDataBinding.ivSave.performClick();
        // The toast may come after work on another thread, so the looper is pumped until one
        // appears.
        TestPictures.await(() -> TestPictures.lastToast() != null);
        assertEquals(adjust.getString(flc.ast.R.string.adjust_save_tips), TestPictures.lastToast());
        // No save dialog opens while the picture is unchanged.
        assertNull(saveDialog(adjust));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        filter.mDataBinding.ivFilterSave.performClick();
        // Filter waits for its own tip text, because the adjust toast from above may still be the
        // latest.
        TestPictures.await(() -> filter.getString(flc.ast.R.string.please_choose_save_picture)
                .equals(TestPictures.lastToast()));
        assertEquals(filter.getString(flc.ast.R.string.please_choose_save_picture), TestPictures.lastToast());
        assertNull(saveDialog(filter));
    }

    @Test
    public void filterAppliesTheTappedFilterAndSavesIt() throws Exception {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        RecyclerView list = activity.mDataBinding.rvFilter;
        BaseQuickAdapter<app.bean.FilterItem, ?> adapter = (BaseQuickAdapter<app.bean.FilterItem, ?>) list.getAdapter();
        // The filter list holds 13 entries.
        assertEquals(13, adapter.getItemCount());

        adapter.getOnItemClickListener().onItemClick(adapter, list, 3);
        // Filtering finishes asynchronously, so the test waits until getFilterBitmap returns a
        // bitmap.
        TestPictures.await(() -> FilterActivity.getFilterBitmap(activity) != null);
        Bitmap filtered = FilterActivity.getFilterBitmap(activity);
        // Filter 3 changes the pixel away from the original colour and marks its item selected.
        assertNotEquals(Color.rgb(128, 100, 60), filtered.getPixel(10, 10));
        assertTrue(adapter.getItem(3).selected);

        adapter.getOnItemClickListener().onItemClick(adapter, list, 5);
        // The wait is on bitmap identity, since the new filter result replaces the previous
        // object. Selection then moves from item 3 to item 5.
        TestPictures.await(() -> FilterActivity.getFilterBitmap(activity) != filtered);
        assertFalse(adapter.getItem(3).selected);
        assertTrue(adapter.getItem(5).selected);

        activity.mDataBinding.ivFilterSave.performClick();
        assertNotNull(saveDialog(activity));
        // The save dialog gets the current filtered bitmap.
        assertSame(FilterActivity.getFilterBitmap(activity), SaveDialogFragment.tmpBitmap);
    }
}
