/*
 * Shared helpers for the app's Robolectric tests. write makes solid PNG files, lastToast reads the
 * latest toast's text, and await pumps the main looper while work on other threads finishes.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Pictures the tests make, the last toast's text, and waiting for work on a worker thread. */
public final class TestPictures {

    public static String write(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Parent directories are created so nested paths work, and the absolute path is returned
        // for use as an image URL.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The text of the latest toast (utilcodex's toasts carry it in their view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise the toast must carry a view with
        // android.R.id.message, or this throws.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of idling plus a 10 ms sleep give the roughly ten-second limit. The
        // condition is checked before each round.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever the finished work posted. await returns without error even on
        // timeout, so callers must assert afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
