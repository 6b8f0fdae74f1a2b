package app.imageedit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.JigsawPuzzleActivity;
import flc.ast.fragment.SaveDialogFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Snapshots the puzzle view as a bitmap and hands it to the save dialog through a static field.
 */
public final class JigsawSaveCallback implements RxUtil.Callback<Bitmap> {
    public final JigsawPuzzleActivity activity;

    public JigsawSaveCallback(JigsawPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Bitmap bitmap) {
        // Dismissed first, so the dialog closes even when nothing was captured.
        activity.dismissDialog();
        if (bitmap != null) {
            SaveDialogFragment.tmpBitmap = bitmap;
            new SaveDialogFragment().show(activity.getSupportFragmentManager(), "view");
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> e) {
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mPuzzleView);
        e.onNext(bitmap);
    }
}
