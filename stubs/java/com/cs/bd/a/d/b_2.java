package com.cs.bd.a.d;

import com.cs.bd.a.g.a.d_2;

import java.util.List;

/**
 * Stand-in for the vendor ad SDK's load response (com.cs.bd.a.d.b): offline ads, online ads and the
 * module info handed back for reports.
 */
public class b_2 {

    private final List<a_2> offline;
    private final com.cs.bd.a.l.a.a_2 online;
    private final d_2 module;

    public b_2(List<a_2> offline, com.cs.bd.a.l.a.a_2 online, d_2 module) {
        this.offline = offline;
        this.online = online;
        this.module = module;
    }

    public List<a_2> c() {
        return offline;
    }

    public com.cs.bd.a.l.a.a_2 d() {
        return online;
    }

    public d_2 h() {
        return module;
    }
}
