package com.cs.bd.a.l.a;

import java.util.List;

/**
 * Stand-in for the vendor ad SDK's online (network) ad result (com.cs.bd.a.l.a.a).
 */
public class a_2 {

    private final List<b_2> ads;

    public a_2(List<b_2> ads) {
        this.ads = ads;
    }

    public List<b_2> a() {
        return ads;
    }
}
