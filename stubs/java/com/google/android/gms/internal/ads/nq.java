/* Stand-in for the Google Mobile Ads SDK's internal step interface nq, implemented by ns, nv, nw, nx, ny, nz, oa and oc. */
package com.google.android.gms.internal.ads;

interface nq {
    void a(byte[] input, byte[] output);
}
