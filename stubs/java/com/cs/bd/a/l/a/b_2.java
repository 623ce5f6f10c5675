package com.cs.bd.a.l.a;

/**
 * Stand-in for the vendor ad SDK's holder of one network ad object (com.cs.bd.a.l.a.b).
 */
public class b_2 {

    private final Object ad;

    public b_2(Object ad) {
        this.ad = ad;
    }

    public Object a() {
        return ad;
    }
}
