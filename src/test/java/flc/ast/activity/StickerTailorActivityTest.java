/*
 * Tests the sticker and crop screens on one 400x300 picture whose left half is red and right half
 * is blue, so the colour of a saved pixel shows which part of the picture it came from. Both
 * activities read the file from their static imageUrl, and the shown, drag, save and at helpers
 * are imported from GraffitiMosaicActivityTest. The sticker test places and moves two stickers;
 * the crop tests pick an aspect ratio from the list, drag the crop frame and check the size and
 * colours of the saved bitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import bean.StickerBean;
import bean.TailorBean;
import flc.ast.databinding.ActivityStickerBinding;
import flc.ast.databinding.ActivityTailorBinding;
import flc.ast.fragment.SaveDialogFragment;

import static flc.ast.activity.GraffitiMosaicActivityTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTailorActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The picture appears at scale 0.8, so 320x240 on screen; a length on screen is divided by 0.8
     * to give picture pixels.
     */
    @Before
    public void setUp() throws Exception {
        // 400x300, left half red, right half blue; shown at 0.8.
        int[] pixels = new int[400 * 300];
        for (int i = 0; i < pixels.length; i++) {
            // i % 400 is the column, so columns 0-199 are red and columns 200-399 are blue.
            pixels[i] = i % 400 < 200 ? Color.RED : Color.BLUE;
        }
        Bitmap picture = Bitmap.createBitmap(pixels, 400, 300, Bitmap.Config.ARGB_8888);
        File file = tmp.newFile("p.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both screens read this static path when they open, so it is set before either of them is
        // built.
        StickerActivity.imageUrl = TailorActivity.imageUrl = file.getAbsolutePath();
        // tmpBitmap is static, and the save checks must see only what this test saves.
        SaveDialogFragment.tmpBitmap = null;
    }

    @Test
    public void pickedStickersAreSavedWhereTheyWerePlaced() throws Exception {
        StickerActivity a = shown(StickerActivity.class, x -> x.mDataBinding.imgView);
        ActivityStickerBinding b = a.mDataBinding;
        BaseQuickAdapter<StickerBean, ?> stickers = (BaseQuickAdapter<StickerBean, ?>) b.rvSticker.getAdapter();
        assertEquals(10, stickers.getItemCount());
        // Picking 0 and then 4 adds both stickers to the bank, while only the last one picked
        // stays marked as selected.
        stickers.getOnItemClickListener().onItemClick(stickers, b.rvSticker, 0);
        stickers.getOnItemClickListener().onItemClick(stickers, b.rvSticker, 4);
        assertTrue(stickers.getItem(4).select && !stickers.getItem(0).select);
        assertEquals(2, b.stickerView.getBank().size());

        // Both start centred; the later one, on top, is dragged 100 to the left.
        float cx = b.stickerView.getWidth() / 2f, cy = b.stickerView.getHeight() / 2f;
        // Only the top sticker moves, so the first stays at the centre and the fifth ends 100 to
        // the left of it.
        drag(b.stickerView, cx, cy, cx - 50, cy, cx - 100, cy);
        // Each sticker's colour is sampled at (24, 24) of its own drawable, so it can be matched
        // against the saved pixels.
        int first = ImageUtils.drawable2Bitmap(a.getDrawable(stickers.getItem(0).drawable)).getPixel(24, 24);
        int fifth = ImageUtils.drawable2Bitmap(a.getDrawable(stickers.getItem(4).drawable)).getPixel(24, 24);
        Bitmap saved = save(a, b.tvSave);
        // at maps a point on the view to the saved picture, so each point must carry its own
        // sticker's colour.
        assertEquals(first, at(saved, b.imgView, cx, cy));
        assertEquals(fifth, at(saved, b.imgView, cx - 100, cy));
        // Saving empties the bank.
        assertEquals(0, b.stickerView.bank.size());
    }

    /**
     * Picks a ratio by calling the list's click listener and returns the adapter for further
     * checks.
     */
    private static BaseQuickAdapter<TailorBean, ?> pick(ActivityTailorBinding b, int position) {
        BaseQuickAdapter<TailorBean, ?> ratios = (BaseQuickAdapter<TailorBean, ?>) b.rvTailor.getAdapter();
        ratios.getOnItemClickListener().onItemClick(ratios, b.rvTailor, position);
        return ratios;
    }

    @Test
    public void squareRatioCropsASquareFromTheFramedPart() throws Exception {
        TailorActivity a = shown(TailorActivity.class, x -> x.mDataBinding.imgView);
        ActivityTailorBinding b = a.mDataBinding;
        BaseQuickAdapter<TailorBean, ?> ratios = pick(b, 1);
        assertEquals(10, ratios.getItemCount());
        // Only the picked ratio is marked as selected.
        assertTrue(ratios.getItem(1).select && !ratios.getItem(0).select);
        // The frame is the centred 300x300 of the picture.
        Bitmap saved = save(a, b.tvSave);
        assertEquals(300, saved.getWidth());
        assertEquals(300, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(140, 150));
        assertEquals(Color.BLUE, saved.getPixel(160, 150));
    }

    @Test
    public void ratioIsHeldWhileTheFrameIsDraggedAndFreeIsNot() throws Exception {
        TailorActivity a = shown(TailorActivity.class, x -> x.mDataBinding.imgView);
        ActivityTailorBinding b = a.mDataBinding;
        // At 2:1 the frame spans the full 320 on-screen width and is 160 high.
        pick(b, 6); // 2:1, 320x160
        // The bottom right corner pulled in to x 200 gives 200x100; then the frame is moved right by 50.
        RectF r = b.cropView.getCropRect();
        drag(b.cropView, r.right, r.bottom, 200, r.bottom);
        r = b.cropView.getCropRect();
        drag(b.cropView, r.centerX(), r.centerY(), r.centerX() + 50, r.centerY());
        Bitmap saved = save(a, b.tvSave);
        // A 200x100 frame on screen is 200/0.8 = 250 by 100/0.8 = 125 in the picture, and the 2:1
        // ratio holds.
        assertEquals(250, saved.getWidth());
        assertEquals(125, saved.getHeight());
        // After the move the frame spans picture columns 62.5-312.5, so the border at 200 falls
        // near saved column 137: column 100 is red and column 200 is blue.
        assertEquals(Color.RED, saved.getPixel(100, 60));
        assertEquals(Color.BLUE, saved.getPixel(200, 60));

        // Cleared again so the second save cannot be mistaken for the first.
        SaveDialogFragment.tmpBitmap = null;
        pick(b, 0); // free: the whole picture
        r = b.cropView.getCropRect();
        // Free ignores the ratio: 240 by 240 - 80 = 160 on screen gives 300x200 in the picture.
        drag(b.cropView, r.right, r.bottom, 240, r.bottom - 80);
        saved = save(a, b.tvSave);
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }
}
