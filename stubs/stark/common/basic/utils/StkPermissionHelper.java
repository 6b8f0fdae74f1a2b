// Stand-in for the maker's stark.common.basic library: asks for permissions through utilcodex's PermissionUtils.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private final String[] permissions;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }).request();
    }
}
