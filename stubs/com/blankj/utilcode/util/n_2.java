// Stand-in for an obfuscated utilcode name no served jar has: the app's storage root, from utilcodex's PathUtils.
package com.blankj.utilcode.util;

public class n_2 {

    public static String b() {
        return PathUtils.getExternalAppFilesPath();
    }
}
