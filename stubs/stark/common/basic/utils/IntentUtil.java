// Stand-in for the maker's stark.common.basic library: opens the system share chooser for an image file.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class IntentUtil {

    public static void shareImage(Activity activity, String title, String path) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
