package com.hy.sfacer.module.ads;

import android.content.Context;

import com.hy.sfacer.module.ad.manager.AdResult;

import java.util.Iterator;
import java.util.List;

public class AdTracker {

    /**
     * A null ad is a no-op. Any Exception is printed and swallowed so show tracking never
     * propagates it to the caller.
     */
    public static void trackAdShow(Context context, AdResult ad) {
        if (ad == null) {
            return;
        }
        try {
            // App-center ads are reported through their app info and skip the online-source check
            // below.
            if (ad.isAppCenter()) {
                com.cs.bd.a.a_2.a(context, ad.getAppInfo(), "", "");
                return;
            }
            if (AdTracker.hasAnyAdFlag(ad)) {
                com.cs.bd.a.d.b_2 config = ad.getConfig();
                if (config != null) {
                    List<com.cs.bd.a.l.a.b_2> sourceData = config.d().a();
                    if (sourceData != null && sourceData.size() > 0) {
                        Iterator<com.cs.bd.a.l.a.b_2> iterator = sourceData.iterator();
                        // Only the first online source entry is reported for a show.
                        if (iterator.hasNext()) {
                            com.cs.bd.a.l.a.b_2 first = iterator.next();
                            com.cs.bd.a.a_2.b(context, ad.getConfig().h(), first, "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasAnyAdFlag(AdResult ad) {
        return ad.isAdmobContent() || ad.isAdmobInstall() || ad.isAdTypeOne() || ad.isAdmobRewardedVideo() || ad.isMopubIab() || ad.isMopubInterstitial()
                || ad.isAdmobInterstitial() || ad.isMopubNative() || ad.isAdmobBanner();
    }

    /**
     * Unlike show tracking, every online source entry is reported, each tagged with the entrance
     * as a string.
     */
    public static void trackAdClick(Context applicationContext, AdResult ad, int entrance) {
        if (ad != null) {
            try {
                com.cs.bd.a.d.b_2 config = ad.getConfig();
                List<com.cs.bd.a.l.a.b_2> val = null;
                if (config != null) {
                    com.cs.bd.a.l.a.a_2 result = config.d();
                    val = result != null ? result.a() : null;
                }
                if (val != null) {
                    for (com.cs.bd.a.l.a.b_2 data : val) {
                        com.cs.bd.a.a_2.a(applicationContext, config.h(), data, String.valueOf(entrance));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
