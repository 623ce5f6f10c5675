package com.cs.bd.a.k;

/**
 * Stand-in for the vendor ad SDK's parameter object (com.cs.bd.a.k.c): user id, install time and
 * debug flag.
 */
public class c_2 {

    final String cid;
    final long time;
    final boolean debug;

    public c_2(String cid, long time, boolean debug) {
        this.cid = cid;
        this.time = time;
        this.debug = debug;
    }
}
