package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for Google Mobile Ads' CustomEventBannerListener: a banner custom event's reports to mediation. */
public interface CustomEventBannerListener extends CustomEventListener {
}
