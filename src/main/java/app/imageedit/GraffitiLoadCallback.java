/*
 * Prepares the graffiti screen by loading the image at GraffitiActivity.imageUrl. Glide scales the
 * decoded file toward half the screen size on the thread that runs doBackground, blocking it until
 * done, and accept displays the emitted bitmap fitted to the screen.
 */
package app.imageedit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.GraffitiActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imagezoom.DisplayType;

/**
 * 涂鸦加载回调
 */
public final class GraffitiLoadCallback implements RxUtil.Callback<Bitmap> {
    public final GraffitiActivity activity;

    public GraffitiLoadCallback(GraffitiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        if (bitmap != null) {
            activity.mDataBinding.imgView.setImageBitmap(bitmap);
            activity.mDataBinding.imgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> e) {
        // The width and height are each half the screen, for example 540x1170 for a 1080x2340
        // display.
        int w = DensityUtil.getWith(activity.mContext) / 2;
        int h = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            Bitmap bmp = Glide.with(activity.mContext).asBitmap()
                    .load(ImageUtils.getBitmap(GraffitiActivity.imageUrl)).submit(w, h).get();
            e.onNext(bmp);
        } catch (ExecutionException | InterruptedException ex) {
            // A failed or interrupted load is only logged, and no bitmap reaches accept.
            ex.printStackTrace();
        }
    }
}
