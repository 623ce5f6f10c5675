/* Stand-in for Google Mobile Ads' NativeMediationAdRequest: which native formats mediation asks for. */
package com.google.android.gms.ads.mediation;

public interface NativeMediationAdRequest extends MediationAdRequest {
    boolean isAppInstallAdRequested();

    boolean isContentAdRequested();
}
