/*
 * Applies one filter to a fresh copy of FilterActivity's source image and swaps it into the
 * preview. FilterItemClickListener creates it with the tapped list position, which doBackground
 * passes to PhotoProcessing as the filter index. accept then replaces the activity's stored filter
 * bitmap and displays it.
 */
package app.imageedit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.stark.imgedit.fliter.PhotoProcessing;

import flc.ast.activity.FilterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * 滤镜应用回调
 */
public final class FilterApplyCallback implements RxUtil.Callback<Bitmap> {
    public final FilterItemClickListener owner;
    public final int position;

    public FilterApplyCallback(FilterItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        if (bitmap == null) return;
        // The previous filtered bitmap is recycled to free its pixels; the isRecycled check keeps
        // an already released bitmap from being recycled twice.
        if (FilterActivity.getFilterBitmap(owner.activity) != null && !FilterActivity.getFilterBitmap(owner.activity).isRecycled()) {
            FilterActivity.getFilterBitmap(owner.activity).recycle();
        }
        FilterActivity.setFilterBitmap(owner.activity, bitmap);
        owner.activity.mDataBinding.imgView.setImageBitmap(FilterActivity.getFilterBitmap(owner.activity));
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> e) {
        // Every run starts again from the original file, so a new filter replaces the old one
        // rather than stacking on it.
        Bitmap copy = ImageUtils.getBitmap(FilterActivity.imageUrl).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bmp = Bitmap.createBitmap(copy);
        PhotoProcessing.applyFilter(bmp, position);
        e.onNext(bmp);
    }
}
