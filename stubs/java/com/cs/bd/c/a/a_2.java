// Stand-in for the vendor's commerce utilities (com.cs.bd.c.a.a_2): app package facts read from
// the PackageManager.
package com.cs.bd.c.a;

import android.content.Context;
import android.content.pm.PackageInfo;

public class a_2 {

    /** The app's version code, or 0 when the package can't be read. */
    public static int a(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /** The time the app was first installed, or the given default when it can't be read. */
    public static long a(Context context, long defaultValue) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.firstInstallTime : defaultValue;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
