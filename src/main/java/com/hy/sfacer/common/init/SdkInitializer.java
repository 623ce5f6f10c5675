/*
 * Initializes c_2 with keys, a channel id and a country list read from resources. It then copies
 * channel data from c_2.a into Firebase Analytics user properties. It also registers an i_2
 * callback; each time that callback fires, it sends a face event, gives the channel id and type to
 * AdSdkHolder.adSdk, rewrites the same Firebase properties, starts remote config, posts an
 * EmptyEvent and queues a UserSession refresh. toChannelCode converts the integer channel type
 * into the code stored under the maliq property.
 */
package com.hy.sfacer.common.init;

import android.app.Application;
import android.content.res.Resources;

import com.cs.bd.b.a.c.c_2.b_2;
import com.cs.bd.b.c_2;
import com.cs.bd.b.g_2;
import com.cs.bd.b.i_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.common.events.signal.EmptyEvent;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ads2.AdSdkHolder;
import com.hy.sfacer.module.config.FirebaseConfigManager;
import com.hy.sfacer.utils.AppConstants;
import com.hy.sfacer.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializer {
    private static final String TAG = "com.hy.sfacer.common.g.b";

    public static void init(Application app){
        Logger.logWarnArgs(TAG, "initBuySDK");
        Resources res = app.getResources();
        String adRequestProductKey = res.getString(R.string.cfg_commerce_ad_request_product_key);
        String adRequestAccessKey = res.getString(R.string.cfg_commerce_ad_request_access_key);
        String[] customCountryList = app.getResources().getStringArray(R.array.c);
        // The array is copied into a List because builder.a takes a List; if the array is null, an
        // empty list is passed.
        List<String> countryList = new ArrayList<>();
        if (customCountryList != null) {
            for (String country : customCountryList) {
                countryList.add(country);
            }
        }
        // The anonymous g_2.b_2 instance has an empty body and overrides nothing.
        g_2.a_2 builder = new g_2.a_2(AppConstants.BUY_SDK_ID,1660,
                res.getString(R.string.cfg_commerce_cid),
                new g_2.b_2() {
                },
                false, adRequestProductKey, adRequestAccessKey);
        builder.a(countryList);
        c_2.a(app, builder.a());

        com.cs.bd.b.a.c.a_2 info = c_2.a(SFaceApplication.getInstance());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SFaceApplication.getInstance());
        // These properties are set once now from the current info and again inside the callback
        // below, each time it fires.
        mFirebaseAnalytics.setUserProperty("maliq", toChannelCode(info.b()));
        String versionCode = String.valueOf(com.cs.bd.c.a.a_2.a(SFaceApplication.getInstance().getApplicationContext()));
        mFirebaseAnalytics.setUserProperty("vc", versionCode);
        // isTest is "1" on a device that AppUtils.isTestDevice recognises, otherwise "0".
        if(AppUtils.isTestDevice(SFaceApplication.getInstance().getApplicationContext())){
            mFirebaseAnalytics.setUserProperty("isTest","1");
        }else{
            mFirebaseAnalytics.setUserProperty("isTest","0");
        }
        // The callback re-reads the info from c_2.a, so everything below uses the updated channel
        // values.
        c_2.a(app, new i_2() {
            @Override
            public void a(String buyChannel) {
                EventTracker.createFaceEvent().send();
                com.cs.bd.b.a.c.a_2 info = c_2.a(SFaceApplication.getInstance());
                String cid = info.e();
                // The ad SDK receives the channel id from info.e() and the numeric type from
                // getBuyChannelType.
                AdSdkHolder.adSdk.setBuyChannel(cid, getBuyChannelType());
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SFaceApplication.getInstance());
                mFirebaseAnalytics.setUserProperty("maliq",toChannelCode(info.b()));
                String versionCode = String.valueOf(com.cs.bd.c.a.a_2.a(SFaceApplication.getInstance().getApplicationContext()));
                mFirebaseAnalytics.setUserProperty("vc", versionCode);
                if(AppUtils.isTestDevice(SFaceApplication.getInstance().getApplicationContext())){
                    mFirebaseAnalytics.setUserProperty("isTest","1");
                }else{
                    mFirebaseAnalytics.setUserProperty("isTest","0");
                }

                // Remote config starts only when this callback fires, not during init itself.
                FirebaseConfigManager.getInstance().initRemoteConfig(SFaceApplication.getInstance().getApplicationContext()) ;

                SFaceApplication.postEvent(new EmptyEvent());
                Logger.logWarnArgs(TAG, "[DemoApplication::onBuyChannelUpdate] buyChannel:" + buyChannel + info.f());
                // The session refresh is handed to SFaceApplication.post instead of running inline
                // inside the callback.
                SFaceApplication.post(new Runnable() {
                    @Override
                    public void run() {
                        UserSession.getInstance().refresh();
                    }
                });
            }
        });
    }

    /**
     * Returns 0 when c_2.a returns null.
     */
    public static int getBuyChannelType() {
        com.cs.bd.b.a.c.a_2 info = c_2.a(SFaceApplication.getInstance());
        return info != null ? info.b() : 0;
    }

    public static String getChannelId() {
        return c_2.a(SFaceApplication.getInstance()).e();
    }

    /**
     * Compares the type with each b_2 constant's a() value in turn and returns the code of the
     * first match. For example, a type equal to b_2.FB_AUTO.a() gives "201". A type that matches
     * none of them gives "".
     */
    public static String toChannelCode(int channelType) {
        if (channelType == b_2.GP_ORGNIC.a()) {
            return "101";
        } else if (channelType == b_2.NOT_GP_ORGNIC.a()) {
            return "102";
        } else if (channelType == b_2.FB_AUTO.a()) {
            return "201";
        } else if (channelType == b_2.FB_NOTAUTO.a()) {
            return "202";
        } else if (channelType == b_2.ADWORDS_AUTO.a()) {
            return "203";
        } else if (channelType == b_2.ADWORDS_NOTAUTO.a()) {
            return "204";
        } else if (channelType == b_2.GA_USERBUY.a()) {
            return "205";
        } else if (channelType == b_2.APK_USERBUY.a()) {
            return "206";
        } else if (channelType == b_2.UNKNOWN_USERBUY.a()) {
            return "299";
        } else if (channelType == b_2.WITHCOUNT_ORGNIC.a()) {
            return "301";
        } else if (channelType == b_2.WITHCOUNT_NOT_ORGNIC.a()) {
            return "302";
        }
        return "";
    }
}
