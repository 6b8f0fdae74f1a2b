// Stand-in for an obfuscated utilcode name no served jar has: logs a message through utilcodex's LogUtils.
package com.blankj.utilcode.util;

public class k_2 {

    public static void a(String msg) {
        LogUtils.e(msg);
    }
}
