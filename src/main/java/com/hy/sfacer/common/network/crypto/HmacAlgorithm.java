/*
 * Enum of MAC algorithms; toString gives the JCA algorithm name that HmacUtil passes to
 * Mac.getInstance.
 */
package com.hy.sfacer.common.network.crypto;

public enum HmacAlgorithm {

    HMAC_SHA_256("HmacSHA256");

    private final String name;

    HmacAlgorithm(String str) {
        this.name = str;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
