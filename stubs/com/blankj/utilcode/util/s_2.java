// Stand-in for an obfuscated utilcode name no served jar has: permission checks, handed on to utilcodex's PermissionUtils.
package com.blankj.utilcode.util;

public class s_2 {

    public static boolean c(String permission) {
        return PermissionUtils.isGranted(permission);
    }
}
