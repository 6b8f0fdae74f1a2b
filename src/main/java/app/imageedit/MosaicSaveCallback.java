/*
 * Burns the mosaic strokes into the full-size source image and opens the save dialog with the
 * result. doBackground inverts the zoom view's matrix so the mosaic view's bitmap, drawn in view
 * coordinates, is placed onto the image's own pixels. accept stores the merged bitmap in
 * SaveDialogFragment's static tmpBitmap and shows the dialog.
 */
package app.imageedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.MosaicActivity;
import flc.ast.fragment.SaveDialogFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import app.media2.ImageMatrix;

public final class MosaicSaveCallback implements RxUtil.Callback<Bitmap> {
    public final MosaicActivity activity;

    public MosaicSaveCallback(MosaicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        if (bitmap != null) {
            SaveDialogFragment.tmpBitmap = bitmap;
            new SaveDialogFragment().show(activity.getSupportFragmentManager(), "view");
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> e) {
        Matrix matrix = activity.mDataBinding.imgView.getImageViewMatrix();
        Bitmap source = Bitmap.createBitmap(ImageUtils.getBitmap(MosaicActivity.imageUrl));
        // The copy must be mutable ARGB_8888 for the Canvas to draw on it.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        ImageMatrix imageMatrix = new ImageMatrix(matrixValues);
        Matrix inverse = new Matrix();
        inverse.setValues(imageMatrix.inverse().toArray());
        float[] inverseValues = new float[9];
        inverse.getValues(inverseValues);

        // Only the scale and translation entries of the inverse are applied, with the offsets
        // truncated to ints. For example, a view scale of 0.5 with an offset of (100, 200) gives
        // an inverse scale of 2 and an offset of (-200, -400), moving overlay point (100, 200) to
        // image pixel (0, 0).
        int tx = (int) inverseValues[Matrix.MTRANS_X];
        int ty = (int) inverseValues[Matrix.MTRANS_Y];
        float scaleX = inverseValues[Matrix.MSCALE_X];
        float scaleY = inverseValues[Matrix.MSCALE_Y];
        canvas.save();
        canvas.translate(tx, ty);
        canvas.scale(scaleX, scaleY);
        // If nothing was painted, the source copy is saved unchanged.
        if (activity.mDataBinding.mosaicView.getPaintBit() != null) {
            canvas.drawBitmap(activity.mDataBinding.mosaicView.getPaintBit(), 0, 0, null);
        }
        canvas.restore();
        e.onNext(bitmap);
    }
}
