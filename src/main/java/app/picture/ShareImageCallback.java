/*
 * Writes the dialog's shared bitmap to a generated JPEG work path in the background. If the write
 * succeeds, it opens a share intent for that file, and it dismisses the loading dialog either way.
 * The imagePath field carries the path from doBackground to accept, so accept depends on
 * doBackground having run first.
 */
package app.picture;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.fragment.SaveDialogFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public final class ShareImageCallback implements RxUtil.Callback<Boolean>
{
    public final SaveDialogFragment fragment;
    public String imagePath;

    public ShareImageCallback(SaveDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        imagePath = WorkPathUtil.generateJpgFilePath();
        Bitmap tmpBitmap = SaveDialogFragment.tmpBitmap;
        boolean isSaved = ImageUtils.save(tmpBitmap, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.JPEG);
        emitter.onNext(isSaved);
    }

    @Override
    public void accept(Boolean isSaved) {
        if (isSaved) {
            // The file is shared only after a successful write, so the intent never points at a
            // missing or partial image.
            IntentUtil.shareImage(fragment.getActivity(), "", imagePath);
        }
        SaveDialogFragment.getLoadingDialog(fragment).dismiss();
    }
}
