// Stand-in for the subscribe SDK's install-age helper (com.cs.bd.subscribe.a.a_2): a() is the day of
// use since the first install (the install day is day 1), from the PackageManager.
package com.cs.bd.subscribe.a;

import android.content.Context;

public class a_2 {

    public static int a(Context context) {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 1;
        }
        return (int) ((System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000)) + 1;
    }
}
