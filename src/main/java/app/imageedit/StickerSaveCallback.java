/*
 * Bakes the placed stickers into the full-size source image, then clears them from the sticker
 * view and opens the save dialog. doBackground maps each sticker from view space to image space by
 * appending the inverse of the image view's matrix and draws it onto a mutable copy of the source.
 * accept shows the merged bitmap, empties the sticker bank, hands the bitmap to SaveDialogFragment
 * and calls dismissDialog even when no bitmap arrived.
 */
package app.imageedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.imgedit.view.StickerView;

import flc.ast.activity.StickerActivity;
import flc.ast.fragment.SaveDialogFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import stark.common.basic.utils.RxUtil;

import imagezoom.DisplayType;
import stickers.StickerItem;

import app.media2.ImageMatrix;

public final class StickerSaveCallback implements RxUtil.Callback<Bitmap> {
    public final StickerActivity activity;

    public StickerSaveCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        if (bitmap != null) {
            activity.mDataBinding.imgView.setImageBitmap(bitmap);
            activity.mDataBinding.imgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
            StickerView stickerView = activity.mDataBinding.stickerView;
            // The stickers' matrices were altered during saving and their content now lives in the
            // bitmap, so the bank is emptied and the view redrawn.
            stickerView.bank.clear();
            stickerView.invalidate();
            SaveDialogFragment.tmpBitmap = bitmap;
            new SaveDialogFragment().show(activity.getSupportFragmentManager(), "view");
        }
        activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> e) {
        Matrix viewMatrix = activity.mDataBinding.imgView.getImageViewMatrix();
        Bitmap source = Bitmap.createBitmap(ImageUtils.getBitmap(StickerActivity.imageUrl));
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] matrixValues = new float[9];
        viewMatrix.getValues(matrixValues);
        ImageMatrix imageMatrix = new ImageMatrix(matrixValues);
        Matrix inverse = new Matrix();
        inverse.setValues(imageMatrix.inverse().toArray());

        LinkedHashMap<Integer, StickerItem> stickerMap = activity.mDataBinding.stickerView.getBank();
        // LinkedHashMap iterates in insertion order, so stickers added later are drawn on top.
        for (Integer id : stickerMap.keySet()) {
            StickerItem sticker = stickerMap.get(id);
            // postConcat changes the sticker's own matrix in place, keeping its view placement and
            // appending the view-to-image inverse. For example, a view scale of 0.5 doubles the
            // sticker's size and offsets on the image.
            sticker.matrix.postConcat(inverse);
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
        }
        e.onNext(bitmap);
    }
}
