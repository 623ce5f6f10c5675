package com.cs.bd.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cs.bd.a.d.b_2;
import com.cs.bd.a.g.a.d_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor ad SDK's facade (com.cs.bd.a.a): init, config update, ad loading and the
 * click/show reports. No network: a load answers on the main thread with plain AdMob banner views
 * (the Mobile Ads stand-in's AdView, loaded), one per requested ad; a click on such a view reaches the load
 * listener. Reports are kept in {@link #reports} ("click"/"show"/"app", module id, entrance)
 * instead of being sent.
 */
public final class a_2 {

    public static final List<String> reports = new ArrayList<>();
    private static boolean initialised;
    private static com.cs.bd.a.k.c_2 config;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private a_2() {
    }

    /** Log switch. */
    public static void a(boolean log) {
    }

    /** Test-server switch. */
    public static void b(boolean test) {
    }

    /** Init: package, advertising id, channel, user id and config. */
    public static void a(Context context, String pkg, String gaid, String channel, String uid, com.cs.bd.a.k.c_2 cfg) {
        config = cfg;
        initialised = true;
    }

    /** Updates the config after a buy-channel change. */
    public static void a(Context context, com.cs.bd.a.k.c_2 cfg) {
        config = cfg;
    }

    /** Loads ads for the module in the params; the listener hears the result on the main thread. */
    public static void a(final com.cs.bd.a.k.a_2 params) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                final com.cs.bd.a.i.d_2.f_2 listener = params.listener;
                d_2 module = new d_2(params.adId);
                if (!initialised) {
                    listener.a(18);
                    return;
                }
                if (params.filter != null && !params.filter.a(module)) {
                    listener.a(22);
                    return;
                }
                List<com.cs.bd.a.l.a.b_2> online = new ArrayList<>();
                for (int i = 0; i < Math.max(1, params.count); i++) {
                    final AdView view = new AdView(params.context);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.b(view);
                        }
                    });
                    view.loadAd(new AdRequest.Builder().build());
                    online.add(new com.cs.bd.a.l.a.b_2(view));
                }
                listener.a(false, new b_2(new ArrayList<com.cs.bd.a.d.a_2>(), new com.cs.bd.a.l.a.a_2(online), module));
            }
        });
    }

    /** Reports a click or show of an app-centre ad. */
    public static void a(Context context, com.cs.bd.a.d.a_2 appInfo, String tab, String remark) {
        reports.add("app " + appInfo);
    }

    /** Reports a click on an online ad of the module. */
    public static void a(Context context, d_2 module, com.cs.bd.a.l.a.b_2 ad, String entrance) {
        reports.add("click " + module.a() + " " + entrance);
    }

    /** Reports a show of an online ad of the module. */
    public static void b(Context context, d_2 module, com.cs.bd.a.l.a.b_2 ad, String entrance) {
        reports.add("show " + module.a() + " " + entrance);
    }
}
