// Stand-in for the buy-channel SDK's init config (com.cs.bd.b.g_2) and its builder a_2.
package com.cs.bd.b;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final String sdkId;
    public final int productId;
    public final String cid;
    public final b_2 callback;
    public final boolean debug;
    public final String productKey;
    public final String accessKey;
    public final List<String> countries;

    private g_2(a_2 b) {
        sdkId = b.sdkId;
        productId = b.productId;
        cid = b.cid;
        callback = b.callback;
        debug = b.debug;
        productKey = b.productKey;
        accessKey = b.accessKey;
        countries = b.countries;
    }

    /** Hook the app may give the SDK; the app gives an empty one. */
    public interface b_2 {
    }

    public static class a_2 {
        private final String sdkId;
        private final int productId;
        private final String cid;
        private final b_2 callback;
        private final boolean debug;
        private final String productKey;
        private final String accessKey;
        private List<String> countries = new ArrayList<>();

        public a_2(String sdkId, int productId, String cid, b_2 callback, boolean debug,
                String productKey, String accessKey) {
            this.sdkId = sdkId;
            this.productId = productId;
            this.cid = cid;
            this.callback = callback;
            this.debug = debug;
            this.productKey = productKey;
            this.accessKey = accessKey;
        }

        /** Countries the app names for the SDK. */
        public a_2 a(List<String> countries) {
            this.countries = countries;
            return this;
        }

        public g_2 a() {
            return new g_2(this);
        }
    }
}
