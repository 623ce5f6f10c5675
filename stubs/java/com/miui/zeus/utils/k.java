// Stand-in for the Xiaomi ad SDK's version value (com.miui.zeus.utils.k): a version string.
package com.miui.zeus.utils;

public class k {
    private final String version;

    public k(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version;
    }
}
