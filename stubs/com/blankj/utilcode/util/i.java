// Stand-in for an obfuscated utilcode name no served jar has: file helpers, handed on to utilcodex's FileUtils.
package com.blankj.utilcode.util;

import java.io.File;

public class i {

    public static File g(String path) {
        return FileUtils.getFileByPath(path);
    }
}
