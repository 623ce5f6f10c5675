package com.cs.bd.a.g.a;

/**
 * Stand-in for the vendor ad SDK's module info (com.cs.bd.a.g.a.d): the module (ad) id a load
 * answers for.
 */
public class d_2 {

    private final int moduleId;

    public d_2(int moduleId) {
        this.moduleId = moduleId;
    }

    public int a() {
        return moduleId;
    }
}
