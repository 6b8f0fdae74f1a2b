/*
 * doBackground decodes the source file again at full size, maps the crop frame from view
 * coordinates into its pixels and emits the cut-out. accept stores the cut-out in
 * SaveDialogFragment.tmpBitmap and shows the dialog. The mapping uses the image view's matrix at
 * the moment it runs, so it matches what is on screen then.
 */
package app.imageedit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.TailorActivity;
import flc.ast.fragment.SaveDialogFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

import app.media2.ImageMatrix;

/**
 * Cuts the framed part out of a full-resolution copy of the source and opens the save dialog.
 */
public final class TailorSaveTask implements RxUtil.Callback<Bitmap> {
    public final TailorActivity activity;

    public TailorSaveTask(TailorActivity activity) {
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
        Bitmap source = ImageUtils.getBitmap(TailorActivity.imageUrl);
        // getValues fills the nine entries row by row, the order ImageMatrix expects.
        float[] sMatrix = new float[9];
        activity.mDataBinding.imgView.getImageViewMatrix().getValues(sMatrix);
        Matrix inverse = new Matrix();
        // The inverse view matrix maps the frame from the screen back to image pixels.
        inverse.setValues(new ImageMatrix(sMatrix).inverse().toArray());
        RectF rect = activity.mDataBinding.cropView.getCropRect();
        inverse.mapRect(rect);
        // The start is clamped into the source, and width and height are cut to what remains.
        // Example: a frame mapped to left -3.4 and width 500.6 on a 400-pixel-wide source gives
        // left 0 and width min(400, 501) = 400.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int width = Math.min(source.getWidth() - left, Math.round(rect.width()));
        int height = Math.min(source.getHeight() - top, Math.round(rect.height()));
        e.onNext(Bitmap.createBitmap(source, left, top, width, height));
    }
}
