// Stand-in for the subscribe SDK's billing client (com.cs.bd.subscribe.billing.BillingManager) over
// Google Play billing, which can't be reached here. It answers unpaid: the account owns no
// purchase but those completed here, which are kept in the app's preferences "billing_stand_in".
// Every requested product is offered as a subscription ("subs"; "inapp" lists none).
// initiatePurchaseFlow only opens the flow; nothing is bought until a test finishes that flow with
// finishPurchaseFlow(true), which then owns the product.
// Answers go to the listeners on the main looper.
package com.cs.bd.subscribe.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.cs.bd.subscribe.StatusCode;
import com.cs.bd.subscribe.billing.BillingContract.BillingUpdatesListener;
import com.cs.bd.subscribe.billing.BillingContract.SkuDetailsListener;
import com.cs.bd.subscribe.billing.base.callback.BillingCallBackConfirmPay;
import com.cs.bd.subscribe.statistic.StatisticListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager {
    private static StatisticListener statisticListener;
    private static BillingCallBackConfirmPay confirmPayCallback;
    private static BillingManager flowManager;
    private static SkuDetails flowSku;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final BillingUpdatesListener listener;

    public BillingManager(Context context, String publicKey, final BillingUpdatesListener listener) {
        this.context = context;
        this.listener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingClientSetupFinished();
            }
        });
    }

    public static void setStatisticListener(StatisticListener listener) {
        statisticListener = listener;
    }

    public static void setConfirmPayCallback(BillingCallBackConfirmPay callback) {
        confirmPayCallback = callback;
    }

    public static synchronized PurchaseResult ownedPurchases(Context context) {
        List<Purchase> owned = new ArrayList<>();
        JSONArray list = ownedJson(context);
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.optJSONObject(i);
            owned.add(new Purchase(p.optString("sku"), p.optString("orderId"), p.optString("token"),
                    p.optLong("time"), p.optBoolean("autoRenewing")));
        }
        return new PurchaseResult(StatusCode.OK, owned);
    }

    private static JSONArray ownedJson(Context context) {
        try {
            return new JSONArray(prefs(context).getString("owned", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
    }

    public void queryPurchases() {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesFinished(ownedPurchases(context));
            }
        });
    }

    public void querySkuDetailsAsync(final String type, final List<String> skus, final SkuDetailsListener detailsListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                List<SkuDetails> details = new ArrayList<>();
                if ("subs".equals(type) && skus != null) {
                    for (String sku : skus) {
                        details.add(new SkuDetails(sku, type));
                    }
                }
                detailsListener.onSkuDetailsResponse(StatusCode.OK, details);
            }
        });
    }

    public void initiatePurchaseFlow(SkuDetails skuDetails, String userId) {
        synchronized (BillingManager.class) {
            flowManager = this;
            flowSku = skuDetails;
        }
        if (statisticListener != null) {
            statisticListener.onStatistic(context, "purchase_flow", skuDetails.getSku(), userId);
        }
    }

    public void destroy() {
        synchronized (BillingManager.class) {
            if (flowManager == this) {
                flowManager = null;
                flowSku = null;
            }
        }
    }

    /**
     * For tests: finishes the open purchase flow, as the user buying (true) or cancelling (false)
     * would. Returns false when no flow is open.
     */
    public static boolean finishPurchaseFlow(boolean buy) {
        BillingManager manager;
        SkuDetails sku;
        Purchase purchase = null;
        synchronized (BillingManager.class) {
            manager = flowManager;
            sku = flowSku;
            flowManager = null;
            flowSku = null;
            if (manager == null) {
                return false;
            }
            if (buy) {
                long now = System.currentTimeMillis();
                JSONArray owned = ownedJson(manager.context);
                purchase = new Purchase(sku.getSku(), "GPA.stand-in." + (owned.length() + 1), "token-" + now, now,
                        "subs".equals(sku.getType()));
                try {
                    owned.put(new JSONObject().put("sku", purchase.getSku()).put("orderId", purchase.getOrderId())
                            .put("token", purchase.getPurchaseToken()).put("time", now)
                            .put("autoRenewing", purchase.isAutoRenewing()));
                } catch (JSONException ignored) {
                }
                prefs(manager.context).edit().putString("owned", owned.toString()).commit();
            }
        }
        if (purchase == null) {
            manager.listener.onPurchasesUpdated(new PurchaseResult(StatusCode.USER_CANCELED, null));
            return true;
        }
        List<Purchase> bought = Collections.singletonList(purchase);
        manager.listener.onPurchasesUpdated(new PurchaseResult(StatusCode.OK, bought));
        if (confirmPayCallback != null) {
            confirmPayCallback.onConfirmPay(bought);
        }
        return true;
    }
}
