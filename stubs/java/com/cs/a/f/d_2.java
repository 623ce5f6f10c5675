// Stand-in for the statistics SDK's device helper (com.cs.a.f.d_2; the code names no readable
// twin): e() is the Google advertising id. Google Play services can't be had here, so there is no
// advertising id and e() answers "".
package com.cs.a.f;

import android.content.Context;

public class d_2 {

    public static String e(Context context) {
        return "";
    }
}
