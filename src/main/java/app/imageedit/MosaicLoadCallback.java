/*
 * Loads the image at MosaicActivity.imageUrl for mosaic editing. doBackground blocks on Glide
 * until the decoded file is scaled toward half the screen size, then emits it; accept fits the
 * result to the screen in the image view.
 */
package app.imageedit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.MosaicActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imagezoom.DisplayType;

/**
 * 马赛克加载回调
 */
public final class MosaicLoadCallback implements RxUtil.Callback<Bitmap> {
    public final MosaicActivity activity;

    public MosaicLoadCallback(MosaicActivity activity) {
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
        // For example, a 1080x2340 screen gives a 540x1170 target.
        int w = DensityUtil.getWith(activity.mContext) / 2;
        int h = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            Bitmap bmp = Glide.with(activity.mContext).asBitmap()
                    .load(ImageUtils.getBitmap(MosaicActivity.imageUrl)).submit(w, h).get();
            e.onNext(bmp);
        } catch (ExecutionException | InterruptedException ex) {
            // Errors are only printed, and no bitmap is emitted, so accept is not fed a result.
            ex.printStackTrace();
        }
    }
}
