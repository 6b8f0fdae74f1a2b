/*
 * Loads the image at StickerActivity.imageUrl into the sticker screen. doBackground waits for
 * Glide to scale the decoded file toward half the screen's dimensions, then emits it; accept shows
 * the bitmap fitted to the screen.
 */
package app.imageedit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.StickerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imagezoom.DisplayType;

public final class StickerLoadCallback implements RxUtil.Callback<Bitmap> {

    public final StickerActivity activity;

    public StickerLoadCallback(StickerActivity activity) {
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
        // The requested size is half of each screen dimension, for example 720x1600 on a 1440x3200
        // screen.
        int w = DensityUtil.getWith(activity.mContext) / 2;
        int h = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            Bitmap bmp = Glide.with(activity.mContext).asBitmap()
                    .load(ImageUtils.getBitmap(StickerActivity.imageUrl)).submit(w, h).get();
            e.onNext(bmp);
        } catch (ExecutionException | InterruptedException ex) {
            // A failure or interruption is logged, and no bitmap is emitted.
            ex.printStackTrace();
        }
    }
}
