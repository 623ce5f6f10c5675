// Stand-in for the Xiaomi ad SDK's package helpers (com.miui.zeus.utils.b.a_2): g() the app's
// version code, e() the version name of an APK file, J() the free bytes of the data partition.
package com.miui.zeus.utils.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

public class a_2 {

    public static int g(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String e(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null ? info.versionName : null;
    }

    public static long J() {
        return Environment.getDataDirectory().getFreeSpace();
    }
}
