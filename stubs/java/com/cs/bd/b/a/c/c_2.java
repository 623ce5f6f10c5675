// Stand-in for the buy-channel SDK's user-type holder (com.cs.bd.b.a.c.c_2) with its enum b_2 of
// channel types; a() is the type's code.
package com.cs.bd.b.a.c;

public class c_2 {
    public enum b_2 {
        GP_ORGNIC(1), NOT_GP_ORGNIC(2), FB_AUTO(3), FB_NOTAUTO(4), ADWORDS_AUTO(5), ADWORDS_NOTAUTO(6),
        GA_USERBUY(7), APK_USERBUY(8), UNKNOWN_USERBUY(9), WITHCOUNT_ORGNIC(10), WITHCOUNT_NOT_ORGNIC(11);

        private final int code;

        b_2(int code) {
            this.code = code;
        }

        public int a() {
            return code;
        }
    }
}
