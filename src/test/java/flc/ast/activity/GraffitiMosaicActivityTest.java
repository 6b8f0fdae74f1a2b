/*
 * Tests the graffiti and mosaic editors end to end: a stroke is dragged over the shown picture,
 * save is clicked, and the saved full-size bitmap is sampled under the stroke. Both editors read
 * the same 640x480 grey file through their static imageUrl. shown waits until the image view's
 * matrix leaves identity, meaning the picture has been fitted. at then inverts that matrix to turn
 * view points into picture pixels. save polls SaveDialogFragment.tmpBitmap, so setUp clears it
 * first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Function;

import app.bean.GraffitiColorItem;
import app.media2.ImageMatrix;
import bean.MosaicBean;
import flc.ast.R;
import flc.ast.TestPictures;
import flc.ast.databinding.ActivityGraffitiBinding;
import flc.ast.databinding.ActivityMosaicBinding;
import flc.ast.fragment.SaveDialogFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraffitiMosaicActivityTest {

    static final int GREY = Color.rgb(128, 128, 128);
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // 640x480, shown at about half size.
        GraffitiActivity.imageUrl = MosaicActivity.imageUrl = TestPictures.write(tmp.newFile("p.png"), 640, 480, GREY);
        SaveDialogFragment.tmpBitmap = null;
    }

    /** Touch down at the first point, move through the others, lift at the last. */
    static void drag(View view, float... xy) {
        // xy holds x, y pairs: the first pair is a down event and later pairs are moves. An odd
        // length throws ArrayIndexOutOfBoundsException. All event times are 0.
        for (int i = 0; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int n = xy.length;
        // The up event repeats the last point, so (100, 100, 100, 100) is a down, a move and an up
        // at one spot.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[n - 2], xy[n - 1], 0));
    }

    /** Starts the screen and waits until its picture is shown scaled. */
    static <T extends FragmentActivity> T shown(Class<T> type, Function<T, ImageViewTouch> image) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Until layout fits the picture the matrix is identity, and at would sample view
        // coordinates as picture coordinates.
        TestPictures.await(() -> !image.apply(activity).getImageViewMatrix().isIdentity());
        return activity;
    }

    /** Clicks save; the bitmap handed to the open save dialog. */
    static Bitmap save(FragmentActivity activity, View button) throws Exception {
        button.performClick();
        // The save bitmap may arrive after the click returns, so tmpBitmap is polled before the
        // dialog is looked up.
        TestPictures.await(() -> SaveDialogFragment.tmpBitmap != null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("view"));
        return SaveDialogFragment.tmpBitmap;
    }

    /** The picture pixel under a view point. */
    static int at(Bitmap saved, ImageViewTouch view, float x, float y) {
        Matrix inverse = new Matrix();
        view.getImageViewMatrix().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // Casting truncates toward zero. A point that maps outside the bitmap makes getPixel throw
        // IllegalArgumentException.
        return saved.getPixel((int) p[0], (int) p[1]);
    }

    @Test
    public void graffitiStrokeInPickedColourIsSavedUnderTheStroke() throws Exception {
        GraffitiActivity a = shown(GraffitiActivity.class, x -> x.mDataBinding.imgView);
        ActivityGraffitiBinding b = a.mDataBinding;
        BaseQuickAdapter<GraffitiColorItem, ?> colours = (BaseQuickAdapter<GraffitiColorItem, ?>) b.rvColor.getAdapter();
        // Picking 3 then 5 leaves only item 5 selected, and the stroke is drawn in its colour.
        colours.getOnItemClickListener().onItemClick(colours, b.rvColor, 3);
        colours.getOnItemClickListener().onItemClick(colours, b.rvColor, 5);
        for (int i = 0; i < colours.getItemCount(); i++) {
            assertEquals(i == 5, colours.getItem(i).isSelected);
        }
        drag(b.paintView, 100, 150, 150, 150, 200, 150);
        Bitmap saved = save(a, b.ivGraffitiSave);
        // The save keeps the picture's full 640-pixel width rather than the view's scaled size,
        // which is why pixels are sampled through at.
        assertEquals(640, saved.getWidth());
        // View point (150, 150) lies mid-way along the stroke from (100, 150) to (200, 150).
        assertEquals(Color.parseColor("#FF6378DE"), at(saved, b.imgView, 150, 150));
    }

    @Test
    public void seekBarSetsWidthAndRubberErasesThePaint() throws Exception {
        GraffitiActivity a = shown(GraffitiActivity.class, x -> x.mDataBinding.imgView);
        ActivityGraffitiBinding b = a.mDataBinding;
        // Width 25 gives a dot of radius 12.5 around (100, 100) in the paint layer, which is in
        // view coordinates.
        b.sbWidth.setProgress(10); // width 25
        drag(b.paintView, 100, 100, 100, 100);
        Bitmap layer = b.paintView.getPaintBit();
        // x = 111 is 11 from the centre, inside the radius. x = 114 is 14 away, outside it, so
        // that pixel is fully transparent.
        assertTrue(Color.alpha(layer.getPixel(111, 100)) > 0);
        assertEquals(0, layer.getPixel(114, 100));

        b.ivRubber.performClick();
        // The rubber button toggles: its icon becomes the eraser while erasing and returns to the
        // pen when clicked again.
        assertEquals(R.drawable.eraser_ic, shadowOf(b.ivRubber.getDrawable()).getCreatedFromResId());
        drag(b.paintView, 100, 100, 100, 100);
        Bitmap saved = save(a, b.ivGraffitiSave);
        // Erasing the same dot leaves the grey picture pixel there in the save.
        assertEquals(GREY, at(saved, b.imgView, 100, 100));
        b.ivRubber.performClick();
        assertEquals(R.drawable.pen, shadowOf(b.ivRubber.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mosaicTabsSwitchPanelsAndPickedPatternIsSaved() throws Exception {
        MosaicActivity a = shown(MosaicActivity.class, x -> x.mDataBinding.imgView);
        ActivityMosaicBinding b = a.mDataBinding;
        // The type tab shows the pattern list and hides the width bar, and the unify tab hides the
        // list again.
        b.llType.performClick();
        assertEquals(View.VISIBLE, b.rvMosaicType.getVisibility());
        assertEquals(View.GONE, b.sbPaintWidth.getVisibility());
        b.llUnify.performClick();
        assertEquals(View.GONE, b.rvMosaicType.getVisibility());

        BaseQuickAdapter<MosaicBean, ?> patterns = (BaseQuickAdapter<MosaicBean, ?>) b.rvMosaicType.getAdapter();
        patterns.getOnItemClickListener().onItemClick(patterns, b.rvMosaicType, 3);
        // Picking pattern 3 selects it and leaves item 0 unselected.
        assertTrue(patterns.getItem(3).select && !patterns.getItem(0).select);
        drag(b.mosaicView, 100, 150, 200, 150);
        Bitmap saved = save(a, b.tvSave);
        // The expected value is the top-left pixel of pattern 3's drawable, which the saved
        // picture must show at the middle of the stroke.
        int pattern = ImageUtils.drawable2Bitmap(a.getDrawable(patterns.getItem(3).imgResId)).getPixel(0, 0);
        assertEquals(pattern, at(saved, b.imgView, 150, 150));
    }

    @Test
    public void inverseMatrixMapsViewPointBackToImage() {
        // Shown at half size, offset 100,50: view point 150,100 is image point 100,100.
        float[] inverse = new ImageMatrix(new float[] {0.5f, 0, 100, 0, 0.5f, 50, 0, 0, 1}).inverse().toArray();
        // The inverse scale is 1/0.5 = 2, and the offsets become -100*2 = -200 and -50*2 = -100.
        // So view x 150 maps to 2*150 - 200 = 100.
        assertArrayEquals(new float[] {2, 0, -200, 0, 2, -100, 0, 0, 1}, inverse, 1e-5f);
    }
}
