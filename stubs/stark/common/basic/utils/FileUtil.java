// Stand-in for the maker's stark.common.basic library: file paths under the app's storage root (PathUtils.getExternalAppFilesPath()).
package stark.common.basic.utils;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean removeFile(String path) {
        return FileUtils.delete(path);
    }

    /** A new file path in dir under the storage root, named by time when name is null. */
    public static String generateFilePath(String dir, String ext, String name) {
        String folder = PathUtils.getExternalAppFilesPath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + (name == null ? String.valueOf(System.currentTimeMillis()) : name) + ext;
    }
}
