// Stand-in for the maker's stark.common.basic library: new work-file paths in the app's cache.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {

    public static String generateJpgFilePath() {
        String folder = PathUtils.getInternalAppCachePath() + "/work";
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + System.currentTimeMillis() + ".jpg";
    }
}
