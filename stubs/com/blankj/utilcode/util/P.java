// Stand-in for an obfuscated utilcode name no served jar has: toasts, handed on to utilcodex's ToastUtils.
package com.blankj.utilcode.util;

public class P {

    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }
}
