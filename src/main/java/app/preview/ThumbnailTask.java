/*
 * Loads a 200x200 thumbnail for one content Uri off the main thread, stores it in the ImageMatrix
 * cache under the Uri string, then asks the adapter to rebind the row at position. type picks
 * which class the RecyclerView.Adapter is cast to: 0 for PictureBottomPreviewItemAdapter and any
 * other value for PreviewMaterialAdapter, whose context supplies the ContentResolver. The Uri is
 * passed as the first execute argument.
 */
package app.preview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Size;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.stark.picselect.adapter.PictureBottomPreviewItemAdapter;
import com.stark.picselect.adapter.PreviewMaterialAdapter;

import app.media2.ImageMatrix;

import java.io.IOException;

/**
 * <p>异步生成缩略图</p>
 */
public final class ThumbnailTask extends AsyncTask<Uri, Void, Bitmap> {

    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Must agree with the adapter's real class, or the casts throw ClassCastException.
     */
    public final int type;

    public ThumbnailTask(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Bitmap doInBackground(Uri[] params) {

        switch (type) {
            case 0:
                Bitmap thumbnail = null;
                try {
                    // ContentResolver.loadThumbnail needs API level 29; on IOException the put is
                    // skipped, so nothing is cached and null is returned.
                    thumbnail = ((PictureBottomPreviewItemAdapter) adapter).context.getContentResolver().loadThumbnail(params[0], new Size(200, 200), null);
                    ImageMatrix.getInstance().cache.put(params[0].toString(), thumbnail);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                }
                return thumbnail;
            default:
                Bitmap thumbnail1 = null;
                try {
                    thumbnail1 = ((PreviewMaterialAdapter) adapter).context.getContentResolver().loadThumbnail(params[0], new Size(200, 200), null);
                    ImageMatrix.getInstance().cache.put(params[0].toString(), thumbnail1);
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e(e.toString());
                }
                return thumbnail1;
        }
    }

    @Override
    public void onPreExecute() {
        // Both branches only defer to AsyncTask, and onProgressUpdate does the same.
        switch (type) {
            case 0:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Runs on the main thread; the row is refreshed even when photo is null, so the bind code then
     * finds no cache entry for this Uri.
     */
    @Override
    public void onPostExecute(Bitmap photo) {
        switch (type) {
            case 0:
                super.onPostExecute(photo);
                ((PictureBottomPreviewItemAdapter)adapter).notifyItemChanged(position);
                return;
            default:
                super.onPostExecute(photo);
                ((PreviewMaterialAdapter)adapter).notifyItemChanged(position);
                return;
        }

    }


    @Override
    public void onProgressUpdate(Void[] params) {
        switch (type) {
            case 0:
                super.onProgressUpdate(params);
                return;
            default:
                super.onProgressUpdate(params);
                return;
        }
    }


}
