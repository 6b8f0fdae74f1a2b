/*
 * Loads the source image at FilterActivity.imageUrl for the filter screen. In doBackground, Glide
 * resizes the decoded file toward half the screen's width and height and emits the result; accept
 * shows it fitted to the screen.
 */
package app.imageedit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;

import flc.ast.activity.FilterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imagezoom.DisplayType;

public final class FilterLoadCallback implements RxUtil.Callback<Bitmap>{

    public final FilterActivity activity;

    public FilterLoadCallback(FilterActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void accept(Bitmap bitmap) {
        if (bitmap != null){
            activity.mDataBinding.imgView.setImageBitmap(bitmap);
            activity.mDataBinding.imgView.setDisplayType(DisplayType.FIT_TO_SCREEN);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> e) {
        // For example, on a 1440x3200 screen the requested size is 720x1600.
        int w = DensityUtil.getWith(activity.mContext) / 2;
        int h = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            Bitmap bmp = Glide.with(activity.mContext).asBitmap()
                    .load(ImageUtils.getBitmap(FilterActivity.imageUrl)).submit(w, h).get();
            e.onNext(bmp);
        } catch (ExecutionException | InterruptedException ex) {
            // If Glide fails or the wait is interrupted, nothing is emitted, so the view keeps its
            // current content.
            ex.printStackTrace();
        }
    }
}
