/*
 * Tests the two stitching screens end to end: each test starts the activity with the intent a
 * static start helper would launch, waits for its picture, clicks its controls and checks pixels
 * of the result. The long image stacks two solid pictures, red 100x50 and blue 100x80, and its
 * switch button flips between stacking down and across. The jigsaw lists two layouts for two
 * pictures and is checked on screen and in the saved copy. Both end by saving, which is seen
 * through the static SaveDialogFragment.tmpBitmap.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.jigsaw.pinct.BasePinChangTuActivity;
import com.stark.jigsaw.puzzle.BasePuzzleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import flc.ast.R;
import flc.ast.TestPictures;
import flc.ast.fragment.SaveDialogFragment;

import static flc.ast.activity.GraffitiMosaicActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawLongImageActivityTest {

    /**
     * A new folder each test, so the two picture files never outlive it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A plain activity that only serves to start the screens under test; their intents are read
     * back from its shadow.
     */
    private Activity host;
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The list order is the stitching order: red first, then blue.
        paths.add(TestPictures.write(tmp.newFile("red.png"), 100, 50, Color.RED));
        paths.add(TestPictures.write(tmp.newFile("blue.png"), 100, 80, Color.BLUE));
        // tmpBitmap is static, so a bitmap saved by an earlier test would otherwise satisfy the
        // save checks.
        SaveDialogFragment.tmpBitmap = null;
        host = Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each test calls this once.
     */
    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void longImageStitchesDownThenAcrossAndSaves() throws Exception {
        BasePinChangTuActivity.start(host, LongImageMosaicActivity.class, paths, true);
        LongImageMosaicActivity a = Robolectric.buildActivity(LongImageMosaicActivity.class, started()).setup().get();
        // The result is built off the main thread, so the checks wait until mRetBmp is set.
        TestPictures.await(() -> a.mRetBmp != null);
        // Down: width 100 and height 50 + 80 = 130; row 49 is red's last and row 50 blue's first.
        assertEquals(100, a.mRetBmp.getWidth());
        assertEquals(130, a.mRetBmp.getHeight());
        assertEquals(Color.RED, a.mRetBmp.getPixel(50, 49));
        assertEquals(Color.BLUE, a.mRetBmp.getPixel(50, 50));
        assertEquals(130, a.mDataBinding.scaleImageView.getSHeight());

        // Across: summed widths by the tallest height, white under the shorter picture.
        a.mDataBinding.ivChange.performClick();
        assertEquals(R.drawable.ic_pintu_horizontal, shadowOf(a.mDataBinding.ivChange.getDrawable()).getCreatedFromResId());
        assertEquals(200, a.mRetBmp.getWidth());
        assertEquals(80, a.mRetBmp.getHeight());
        // Across, red ends at row 49 of the 80 rows, so (50, 60) is filler and (150, 60) falls in
        // blue.
        assertEquals(Color.WHITE, a.mRetBmp.getPixel(50, 60));
        assertEquals(Color.BLUE, a.mRetBmp.getPixel(150, 60));

        // A second click goes back to down, 130 high again, and save hands over that very bitmap.
        a.mDataBinding.ivChange.performClick();
        assertEquals(130, a.mRetBmp.getHeight());
        a.mDataBinding.ivLongImageSave.performClick();
        assertSame(a.mRetBmp, SaveDialogFragment.tmpBitmap);
    }

    @Test
    public void jigsawListsLayoutsAndSavesThePickedOneWithoutTheFrame() throws Exception {
        BasePuzzleActivity.start(host, JigsawPuzzleActivity.class, paths);
        JigsawPuzzleActivity a = Robolectric.buildActivity(JigsawPuzzleActivity.class, started()).setup().get();
        RecyclerView layouts = a.mDataBinding.rvPuzzleLayout;
        // Two pictures give two layouts to choose from.
        assertEquals(2, layouts.getAdapter().getItemCount());
        int w = a.mPuzzleView.getWidth(), h = a.mPuzzleView.getHeight();
        // First layout side by side: red left, blue right.
        TestPictures.await(() -> ImageUtils.view2Bitmap(a.mPuzzleView).getPixel(w / 4, h / 2) == Color.RED);
        assertEquals(Color.BLUE, ImageUtils.view2Bitmap(a.mPuzzleView).getPixel(3 * w / 4, h / 2));

        // Second layout one above the other; a touched cell shows a frame, which save drops.
        layouts.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A touch in the upper cell selects it, and its frame covers row 2 on screen.
        drag(a.mPuzzleView, w / 2f, h / 4f);
        assertNotEquals(Color.RED, ImageUtils.view2Bitmap(a.mPuzzleView).getPixel(w / 2, 2));
        Bitmap saved = save(a, a.mDataBinding.ivPuzzleSave);
        // The saved copy keeps red at row 2, so the frame is drawn on screen but left out of the
        // save.
        assertEquals(Color.RED, saved.getPixel(w / 2, h / 4));
        assertEquals(Color.BLUE, saved.getPixel(w / 2, 3 * h / 4));
        assertEquals(Color.RED, saved.getPixel(w / 2, 2));
    }
}
