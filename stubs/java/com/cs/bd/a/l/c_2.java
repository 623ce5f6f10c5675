package com.cs.bd.a.l;

/**
 * Stand-in for the vendor ad SDK's AdMob banner-size option (com.cs.bd.a.l.c); it takes the
 * Mobile Ads AdSize.
 */
public class c_2 {

    final Object adSize;

    public c_2(Object adSize) {
        this.adSize = adSize;
    }
}
