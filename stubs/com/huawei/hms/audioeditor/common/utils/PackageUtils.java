// Stand-in for the audio editor SDK's PackageUtils: the running app's package name.
package com.huawei.hms.audioeditor.common.utils;

import android.app.Application;

public class PackageUtils {
    public static String getPackageName() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getPackageName();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
