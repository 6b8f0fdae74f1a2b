/*
 * Works as an RxUtil callback pair. doBackground decodes TailorActivity.imageUrl through Glide and
 * emits the bitmap. accept then takes the emitted bitmap, shows it fitted to the view and sets up
 * the crop frame. Both methods go through the activity's data binding, so the task must run while
 * that activity's views exist.
 */
package app.imageedit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.TailorActivity;
import flc.ast.adapter.TailorAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imagezoom.DisplayType;

/**
 * Loads the image to crop in the background, shows it fitted to the view and frames it with the
 * chosen ratio.
 */
public final class TailorLoadTask implements RxUtil.Callback<Bitmap> {
    public final TailorActivity activity;

    public TailorLoadTask(TailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        // A null bitmap leaves both the image view and the crop frame untouched.
        if (bitmap != null) {
            activity.mDataBinding.imgView.setImageBitmap(bitmap);
            activity.mDataBinding.imgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
            // The picture's place on screen is known once the image view has laid it out.
            activity.mDataBinding.imgView.post(() -> {
                // The ratio comes from the tailor list entry at the activity's current position,
                // and the frame is then bounded by the laid-out bitmap rectangle.
                TailorAdapter adapter = (TailorAdapter) activity.mDataBinding.rvTailor.getAdapter();
                activity.mDataBinding.cropView.setRatio(adapter.getItem(TailorActivity.getTmpPosition(activity)).ratio);
                activity.mDataBinding.cropView.setImageRect(activity.mDataBinding.imgView.getBitmapRect());
            });
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> e) {
        // Half the screen size caps the decoded size of large photos.
        int w = DensityUtil.getWith(activity.mContext) / 2;
        int h = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            // get() blocks until loaded; keep this on the worker thread.
            Bitmap bmp = Glide.with(activity.mContext).asBitmap()
                    .load(ImageUtils.getBitmap(TailorActivity.imageUrl)).submit(w, h).get();
            e.onNext(bmp);
        } catch (ExecutionException | InterruptedException ex) {
            // On failure nothing is emitted.
            ex.printStackTrace();
        }
    }
}
