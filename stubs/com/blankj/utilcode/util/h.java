// Stand-in for an obfuscated utilcode name no served jar has: image and app helpers, handed on to utilcodex.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class h {

    public static Bitmap o(String path) {
        return ImageUtils.getBitmap(path);
    }

    public static Bitmap f(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }

    /** Saves as JPEG when the name ends in .jpg, else as PNG; true on success. */
    public static boolean F(Bitmap bitmap, File file) {
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".jpg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        return ImageUtils.save(bitmap, file, format);
    }

    public static Application i() {
        return Utils.getApp();
    }

    /** Tells the media scanner of a new album entry. */
    public static void H(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        Utils.getApp().sendBroadcast(intent);
    }
}
