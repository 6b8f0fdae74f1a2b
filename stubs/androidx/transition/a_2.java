// Stand-in for an obfuscated androidx name no served jar has (androidx.transition.a_2): loads a media thumbnail.
package androidx.transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

public class a_2 {

    public static Bitmap d(Context context, Uri uri, Size size) throws IOException {
        return context.getContentResolver().loadThumbnail(uri, size, null);
    }
}
