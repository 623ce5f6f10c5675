/* Stand-in for the Google Mobile Ads SDK's internal step interface adz, implemented by agz. */
package com.google.android.gms.internal.ads;

interface adz {
    void a(byte[] input, byte[] output);
}
