/*
 * Keeps one app-wide record of whether the user is subscribed and drives the subscription SDK
 * around it. init builds setup params from the buy channel, registers a bus listener for
 * EmptyEvent, and queries purchases to set mSubscribed. launchSubscribe is skipped for subscribed
 * users; otherwise it builds a scene whose custom UI opens FaceSubscribeActivity, and
 * mSubscribeListener marks success and posts an event back. refreshPrices separately rewrites the
 * static SKU ids and display prices from the SDK's product ids.
 */
package com.hy.sfacer.module.subscribe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cs.bd.subscribe.StatusCode;
import com.cs.bd.subscribe.SubscribeManager;
import com.cs.bd.subscribe.billing.BillingContract;
import com.cs.bd.subscribe.billing.PurchaseResult;
import com.cs.bd.subscribe.client.BuyChannelParams;
import com.cs.bd.subscribe.client.SubscribeInitParams;
import com.cs.bd.subscribe.client.custom.CustomSubscribeUi;
import com.cs.bd.subscribe.client.custom.ICustomEvent;
import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.cs.bd.subscribe.client.param.SubscribeParams;
import com.cs.bd.subscribe.client.param.SubscribeResult;
import com.cs.bd.subscribe.client.param.SubscribeScene;
import com.cs.bd.subscribe.d_2;
import com.cs.bd.subscribe.util.LogUtils;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.activity.FaceSubscribeActivity;
import com.hy.sfacer.common.data.wrapper.TaggedValue;
import com.hy.sfacer.common.events.signal.EmptyEvent;
import com.hy.sfacer.debug.AppConfig;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.BuyChannelReporter;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class SubscribeHelper
{
    /**
     * Created lazily in getInstance with double-checked locking on the class.
     */
    private static SubscribeHelper sInstance;

    /**
     * Config strategy passed with every subscribe page launch in launchSubscribe.
     */
    public static SubscribeParams.ConfigStrategy DEFAULT_SOURCE = SubscribeParams.ConfigStrategy.OnlineDataAndLocalData;

    public static boolean sEnabled = true;

    /**
     * Passed in each launch's params. An OK status marks the user subscribed, and the event below
     * is posted on every result, OK or not.
     */
    private com.cs.bd.subscribe.client.param.SubscribeCallback mSubscribeListener = new com.cs.bd.subscribe.client.param.SubscribeCallback()
    {
        @Override
        public void onResult(SubscribeResult result)
        {
            if (result.getStatusCode() == StatusCode.OK)
            {
                SubscribeHelper.this.setSubscribed(true);
            }
            // Code 3 tells the screen that opened the subscribe page that the purchase ended.
            SFaceApplication.postEvent(new TaggedValue(3));
        }
    };

    /**
     * Read only by isSubscribeAllowed, together with AppConfig.DEBUG.
     */
    public static boolean sFlagTest = false;

    /**
     * This and the SKU ids and prices below are defaults until refreshPrices overwrites them.
     * refreshPrices sorts ids by whether they contain month, year or week.
     */
    public static String sMonthlyPrice = "USD 29.99";

    public static String sMonthlySku = "facereader_vc11_vip_29.99_month";

    public static String sYearlySku = "faceme_vc1_vip1_79.99_year";

    public static String sYearlyMonthlyPrice = "USD 6.67";

    public static String sYearlyPrice = "USD 79.99";

    public static String sWeeklySku = "facereader_vc23_vip_9.99_week";

    public static String sWeeklyPrice = "USD 9.99";


    /**
     * Set by the purchase query, by an OK subscribe result and by setSubscribed. While it is true,
     * launchSubscribe returns without opening a page.
     */
    private boolean mSubscribed = false;

    /**
     * The scene of the subscribe page launched last; null before the first launch.
     */
    private SubscribeScene mScene;

    private SubscribeHelper()
    {

    }

    public static SubscribeHelper getInstance()
    {
        if (sInstance == null)
        {
            synchronized (SubscribeHelper.class)
            {
                if (sInstance == null)
                {
                    sInstance = new SubscribeHelper();
                }
            }
        }

        return sInstance;
    }


    /**
     * Each buy-channel update (SdkInitializer's EmptyEvent) posted on the bus re-applies a client
     * config built from the current buy channel. Every call adds another subscriber.
     */
    private static void registerEventBus()
    {
        SFaceApplication.getEventBus().register(
                new SubscribeEventListener()
        );
    }

    // A named public class: the bus cannot call into an anonymous one on the JVM.
    public static final class SubscribeEventListener
                {
                    @Subscribe
                    public void onEventAsync(final EmptyEvent subscribeEvent)
                    {
                        // A fresh BuyChannelParams is built for each event, so it reflects the
                        // channel info at that moment rather than at init.
                        d_2.a(SFaceApplication.getAppContext(), buildClientConfig());
                    }
                }

    /**
     * Reads the stored buy-channel info. When none is available it falls back to an empty channel
     * id and code -1.
     */
    private static BuyChannelParams buildClientConfig()
    {
        com.cs.bd.b.a.c.a_2 channelInfo = com.cs.bd.b.c_2.a(SFaceApplication.getAppContext());
        String channelId = "";
        Integer buyChannelCode = -1;
        if (channelInfo != null)
        {
            channelId = channelInfo.e();
            buyChannelCode = channelInfo.b();
        }
        return new BuyChannelParams(channelId, buyChannelCode);
    }

    /**
     * Pulls a number out of a price or SKU string: first the leftmost decimal such as 29.99,
     * otherwise the leftmost run of digits. Empty input, no digits or an unparsable match all give
     * 0.0.
     */
    public float parsePrice(String price)
    {
        if (TextUtils.isEmpty(price))
        {
            return 0.0f;
        }
        String regex = "(\\d+\\.\\d+)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(price);
        String matchString = null;
        if (matcher.find())
        {
            // Both patterns have one capturing group, so groupCount is 1 and this reads the
            // matched number.
            int last_group_index = matcher.groupCount();
            String last_group = matcher.group(last_group_index);
            matchString = last_group != null ? last_group : "";
        } else
        {
            // Fallback for strings without a decimal; for "vip_30_week" it yields 30.
            String regex2 = "(\\d+)";
            Pattern pattern2 = Pattern.compile(regex2);
            Matcher matcher2 = pattern2.matcher(price);
            if (matcher2.find())
            {
                int last_group_index = matcher2.groupCount();
                String last_group = matcher2.group(last_group_index);
                matchString = last_group != null ? last_group : "";
            }
        }

        if (matchString == null)
        {
            return 0.0f;
        }

        try
        {
            return Float.parseFloat(matchString);
        } catch ( NumberFormatException e)
        {
            e.printStackTrace();
        }
        return 0.0f;
    }

    /**
     * Walks SubscribeManager.productIds and, for each non-empty id, parses the price written
     * inside the id itself. An id with no digits yields "USD 0.0". The checks run month, then
     * year, then week, so an id containing two of these words is counted only once.
     */
    public void refreshPrices()
    {
        if (SubscribeManager.productIds != null && !SubscribeManager.productIds.isEmpty())
        {
            for (String sku : SubscribeManager.productIds)
            {
                if (TextUtils.isEmpty(sku))
                {
                    continue;
                }
                if (sku.contains("month"))
                {
                    sMonthlySku = sku;
                    // Example: "facereader_vc11_vip_29.99_month" gives 29.99 (the "11" has no
                    // decimal part), so sMonthlyPrice becomes "USD 29.99".
                    String monthlyPrice = String.valueOf(parsePrice(sMonthlySku));
                    if (!TextUtils.isEmpty(monthlyPrice))
                    {
                        sMonthlyPrice = "USD " + monthlyPrice;
                    }
                } else if (sku.contains("year"))
                {
                    sYearlySku = sku;
                    String yearlyPrice = String.valueOf(parsePrice(sYearlySku));
                    if (!TextUtils.isEmpty(yearlyPrice))
                    {
                        sYearlyPrice = "USD " + yearlyPrice;
                        try
                        {
                            // Example: "faceme_vc1_vip1_79.99_year" parses to 79.99; 79.99 / 12 =
                            // 6.6658, formatted "6.67", which gives "USD 6.67". Any exception here
                            // leaves the previous sYearlyMonthlyPrice in place.
                            double monthlyPrice = Double.valueOf(yearlyPrice) / 12;
                            sYearlyMonthlyPrice = "USD " + Double.parseDouble(String.format("%.2f", monthlyPrice));
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                } else if (sku.contains("week"))
                {
                    sWeeklySku = sku;
                    String weeklyPrice = String.valueOf(parsePrice(sWeeklySku));
                    if (!TextUtils.isEmpty(weeklyPrice))
                    {
                        sWeeklyPrice = "USD " + weeklyPrice;
                    }
                }
            }
        }
    }

    /**
     * Returns early for subscribed users, after logging. Otherwise it stores a new scene in mScene
     * and hands it to d_2.a with DEFAULT_SOURCE and mSubscribeListener. The scene keeps a
     * reference to the given activity for its custom UI.
     */
    public void launchSubscribe(final Activity activity, int sceneId)
    {
        Logger.debug("SubHelper", "launchSubscribe=" + activity.getLocalClassName(),
                "sceneId = " + sceneId, "isSubscribed = " + mSubscribed);

        if (mSubscribed)
        {
            return;
        }

        int localSceneId = sceneId;
        SubscribeScene clientConfig = mScene = new SubscribeScene(localSceneId)
        {
            @Override
            public CustomSubscribeUi getCustomUi(final int sceneId)
            {
                // Inside getCustomUi, this is the scene itself. It is captured so that the UI's
                // show method can pass it on, because this inside the inner class would be the UI.
                final SubscribeScene outerConfig = this;
                return new CustomSubscribeUi()
                {
                    @Override
                    public void show(SubscribeData product, ICustomEvent scene)
                    {
                        // sceneId here is getCustomUi's parameter, which shadows launchSubscribe's
                        // argument.
                        FaceSubscribeActivity.launch(activity, outerConfig, sceneId, product, scene);
                    }
                };
            }
        };

        d_2.a(SFaceApplication.getAppContext(), SubscribeParams.builder()
                .configStrategy(DEFAULT_SOURCE)
                .scene(clientConfig)
                .callback(mSubscribeListener)
                .build());
    }

    /**
     * Sets up the SDK from the current buy channel, app channel and install time, then registers
     * the bus listener, then queries purchases without a callback.
     */
    public void init(Application application)
    {
        //初始化
        LogUtils.setShowLog(false);

        Context context = application.getApplicationContext();

        SubscribeInitParams.Builder builder = SubscribeInitParams.builder();
        builder.buyChannelParams(buildClientConfig())
                .channel(SFaceApplication.getChannel())
                .installTime(com.cs.bd.c.a.a_2.a(application, -1L))
                .publicKey("YOUR_BILLING_PUBLIC_KEY")
                .cleanCache(false);
        d_2.a(context, builder.build(), false);

        registerEventBus();

        // A null callback is fine: the weak reference then yields null, and only the state and
        // reporting are updated.
        requestSubscribeStatus(null);
    }

    /**
     * The callback is held only weakly, so the caller must keep its own strong reference until the
     * result arrives, or the result is dropped for it.
     */
    public void requestSubscribeStatus(final SubscribeCallback callback)
    {
        final WeakReference<SubscribeCallback> callbackReference = new WeakReference<>(callback);
        Logger.debug("SubHelper", "请求订阅状态");
        d_2.a(SFaceApplication.getAppContext(), new BillingContract.QueryPurchasesListener()
        {
            @Override
            public void onQueryPurchasesFinished(PurchaseResult result)
            {
                // The user counts as subscribed only when the query is OK and returns at least one
                // purchase. Any other outcome, including a null result, resets mSubscribed to
                // false, overriding an earlier true.
                if (result != null && result.getResponseCode() == StatusCode.OK && result.getPurchases() != null && !result.getPurchases().isEmpty())
                {
                    mSubscribed = true;
                    BuyChannelReporter.reportPurchase(result);
                } else
                {
                    mSubscribed = false;
                }
                Logger.debug("SubHelper", "是否订阅用户: ", mSubscribed);
                SubscribeCallback callback = callbackReference.get();
                if (callback != null)
                {
                    callback.onSubscribeResult(mSubscribed);
                }
                // Reported after every query, whatever the outcome.
                BuyChannelReporter.reportSubscribeState(getInstance().isSubscribeAllowed());
            }
        });
    }

    public void setSubscribed(boolean subscribed)
    {
        mSubscribed = subscribed;
    }

    public boolean isSubscribed()
    {
        return mSubscribed;
    }

    public SubscribeScene getSubscribeState()
    {
        return mScene;
    }

    public boolean isSubscribeAllowed()
    {
        // The condition has no effect; this always reports true.
        if (!mSubscribed && (!AppConfig.DEBUG || !sFlagTest))
        {
        }
        return true;
    }

    public com.cs.bd.subscribe.client.param.SubscribeCallback getSubscribeListener()
    {
        return mSubscribeListener;
    }

    /**
     * Receives the outcome of requestSubscribeStatus; true means at least one purchase was found.
     */
    public interface SubscribeCallback
    {
        void onSubscribeResult(boolean subscribe);
    }
}
