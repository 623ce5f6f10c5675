/* Stand-in for Google Mobile Ads' CustomEventBannerListener: a banner custom event's reports to mediation. */
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventBannerListener extends CustomEventListener {
}
