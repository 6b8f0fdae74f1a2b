/*
 * Saves the dialog's shared bitmap on a background thread and reports the outcome afterwards.
 * doBackground writes SaveDialogFragment.tmpBitmap as a PNG to a generated app path, then copies
 * it into the public DCIM folder. Below Android Q it writes the file directly and sends a
 * media-scan broadcast; from Q on it uses a pending MediaStore entry. The flag it emits is the
 * result of the first write. accept shows a success toast when that flag is true and dismisses the
 * fragment's loading dialog in both cases.
 */
package app.picture;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.fragment.SaveDialogFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import app.R;

public final class SaveToAlbumCallback implements RxUtil.Callback<Boolean>
{
    private final SaveDialogFragment fragment;

    public SaveToAlbumCallback(SaveDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        String tmpPath = FileUtil.generateFilePath("/myAlbum", ".png", null);
        boolean isSaved = ImageUtils.save(SaveDialogFragment.tmpBitmap, FileUtils.getFileByPath(tmpPath), Bitmap.CompressFormat.PNG);
        Bitmap bitmap = SaveDialogFragment.tmpBitmap;
        String dirName = "";
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // dirName is empty at this point, so the album folder is named after the app's package,
        // e.g. DCIM/<package>.
        if (TextUtils.isEmpty(dirName)) {
            dirName = Utils.getApp().getPackageName();
        }
        // JPEG is written as JPG in the extension, and other formats use their enum name, so PNG
        // gives a name like <millis>_100.PNG.
        String imageFormatName = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
        String imageName = System.currentTimeMillis() + "_" + 100 + "." + imageFormatName;
        Uri uri = null;
        // Before Q the file goes straight into DCIM, which needs the storage permission; without
        // it only an error is logged and no album copy is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e("ImageUtils", "save to album need storage permission");
            } else {
                File storePictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File storeFile = new File(storePictureDir, dirName + "/" + imageName);
                boolean isSuccess = ImageUtils.save(bitmap, storeFile, format);
                if (isSuccess && storeFile.exists()) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri storeUri = Uri.parse("file://" + storeFile.getAbsolutePath());
                    intent.setData(storeUri);
                    Utils.getApp().sendBroadcast(intent);
                }
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageName);
            // The exact type: MediaProvider refuses the wildcard "image/*".
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/" + format.name().toLowerCase());
            Uri external;
            // Uses the external image collection when storage is mounted, otherwise the internal
            // one.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName);
            // Keep the entry hidden until the image data is written
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
            ContentResolver resolver = Utils.getApp().getContentResolver();
            uri = resolver.insert(external, values);
            if (uri != null) {
                OutputStream os = null;
                try {
                    os = resolver.openOutputStream(uri);
                    // The quality value 100 has no effect for PNG, which is lossless.
                    bitmap.compress(format, 100, os);
                    values.clear();
                    // Clearing IS_PENDING publishes the entry to other apps now that its data is
                    // complete.
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(uri);
                    Utils.getApp().sendBroadcast(scanIntent);
                } catch (Exception e) {
                    // If anything fails, the pending row is deleted so no empty or partial entry
                    // remains.
                    resolver.delete(uri, null, null);
                    e.printStackTrace();
                } finally {
                    // The stream is closed whether or not the write succeeded; a failure while
                    // closing is only logged.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        emitter.onNext(isSaved);
    }

    @Override
    public void accept(Boolean isSaved) {
        if (isSaved) {
            ToastUtils.showShort(R.string.save_success);
        }
        // The loading dialog is dismissed even when the save failed, so it does not stay on
        // screen.
        SaveDialogFragment.getLoadingDialog(fragment).dismiss();
    }
}
