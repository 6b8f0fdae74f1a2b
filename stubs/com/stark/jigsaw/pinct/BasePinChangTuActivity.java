// Stand-in for the maker's jigsaw library (com.stark.jigsaw): a screen that stitches pictures into one long image, top to bottom or left to right.
package com.stark.jigsaw.pinct;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

public abstract class BasePinChangTuActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    private static final String EXTRA_PATHS = "pin_paths";
    private static final String EXTRA_VERTICAL = "pin_vertical";

    public boolean isVertical;
    public Bitmap mRetBmp;
    private List<Bitmap> mPictures;

    public static void start(Context context, Class<?> cls, ArrayList<String> paths, boolean vertical) {
        Intent intent = new Intent(context, cls);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_VERTICAL, vertical);
        context.startActivity(intent);
    }

    @NonNull
    public abstract SubsamplingScaleImageView getScaleImageView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVertical = getIntent().getBooleanExtra(EXTRA_VERTICAL, true);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        RxUtil.create(new RxUtil.Callback<List<Bitmap>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Bitmap>> emitter) {
                List<Bitmap> pictures = new ArrayList<>();
                for (String path : paths) {
                    pictures.add(ImageUtils.getBitmap(path));
                }
                emitter.onNext(pictures);
            }

            @Override
            public void accept(List<Bitmap> pictures) {
                mPictures = pictures;
                doPinTu(isVertical);
            }
        });
    }

    /**
     * Stitches the pictures at their own sizes on white: top to bottom (widest width, summed
     * heights, left-aligned) or left to right (summed widths, tallest height, top-aligned).
     */
    public void doPinTu(boolean vertical) {
        if (mPictures == null) {
            return;
        }
        int width = 0, height = 0;
        for (Bitmap picture : mPictures) {
            width = vertical ? Math.max(width, picture.getWidth()) : width + picture.getWidth();
            height = vertical ? height + picture.getHeight() : Math.max(height, picture.getHeight());
        }
        mRetBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mRetBmp);
        canvas.drawColor(Color.WHITE);
        int offset = 0;
        for (Bitmap picture : mPictures) {
            canvas.drawBitmap(picture, vertical ? 0 : offset, vertical ? offset : 0, null);
            offset += vertical ? picture.getHeight() : picture.getWidth();
        }
        getScaleImageView().setImage(ImageSource.bitmap(mRetBmp));
    }
}
