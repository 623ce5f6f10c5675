// Stand-in for the subscribe SDK's server-side order check (com.cs.bd.subscribe.order.OrderQueryManager).
// That server is not stood in: start() does nothing.
package com.cs.bd.subscribe.order;

import android.content.Context;

public class OrderQueryManager {
    public static void start(Context context) {
    }
}
