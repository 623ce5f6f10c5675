// Stand-in for the vendor's keep-alive daemon client (com.cs.bd.d.a_2). The daemon's receivers
// hand their broadcasts to it; there is no daemon process here, so it takes them and does nothing.
package com.cs.bd.d;

import android.content.BroadcastReceiver;
import android.content.Intent;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(BroadcastReceiver receiver, Intent intent) {
    }
}
