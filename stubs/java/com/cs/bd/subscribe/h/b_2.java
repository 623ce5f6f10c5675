// Stand-in for the subscribe SDK's server override (com.cs.bd.subscribe.h.b_2): a() is the
// authority URI of an installed override of the SDK's servers. No such override exists here, so
// a() is null and the AB requests use their own hosts.
package com.cs.bd.subscribe.h;

import android.content.Context;
import android.net.Uri;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a(Context context) {
        return INSTANCE;
    }

    public Uri a() {
        return null;
    }
}
