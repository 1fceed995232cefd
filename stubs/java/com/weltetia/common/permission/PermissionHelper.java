// Stand-in for the host platform's permission helper: the stand-in host grants every permission at once through the callback.
package com.weltetia.common.permission;

import android.app.Activity;
import android.os.Bundle;

public class PermissionHelper {

    /** What the caller is: module, page class and method. */
    public static Bundle generateBundle(String module, String className, String method) {
        Bundle bundle = new Bundle();
        bundle.putString("moduleName", module);
        bundle.putString("className", className);
        bundle.putString("methodName", method);
        return bundle;
    }

    /** Grants at once: calls callback.onGranted() and returns false, so the caller proceeds only through the callback. */
    public static boolean hasGrantedContacts(Activity activity, Bundle bundle, PermissionResultCallBack callback) {
        return grant(callback);
    }

    /** Grants at once, like hasGrantedContacts. */
    public static boolean hasGrantedLocation(Activity activity, Bundle bundle, PermissionResultCallBack callback) {
        return grant(callback);
    }

    private static boolean grant(PermissionResultCallBack callback) {
        if (callback == null) {
            return true; // nobody to tell: the caller goes on itself
        }
        callback.onGranted();
        return false;
    }

    public abstract static class PermissionResultCallBack {
        public abstract void onGranted();

        public void onDenied() {
        }

        public void onCanceled() {
        }

        public void onIgnored() {
        }

        public void onOpenSetting() {
        }
    }
}
