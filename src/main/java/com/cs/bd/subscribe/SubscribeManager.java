/*
 * Runs a process-wide subscription SDK. It stores init parameters and schedules periodic config,
 * A/B and purchase refreshes. It picks a scene configuration from online data or bundled asset
 * files, turns it into SubscribeData, and shows either the client's own UI or OfficialStyle.
 * initWithParams (called directly or through applyParams or saveParams) must run before
 * showSubscribe, or resolveSceneConfig answers SDK_NOT_INIT. The shared BillingManager from
 * initBilling reports purchase states and stores confirmed purchases before uploading them, while
 * skuTypeMap, filled by queryProductTypes, feeds the type codes built in getSkuParam and
 * getSkuTypeByCache. The static fields abGroup, productIds, localConfigMode and
 * onlineConfigEnabled carry state between these paths for the whole process.
 */
package com.cs.bd.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.cs.bd.common.util.AlarmManagerHelper;
import com.cs.bd.common.util.CustomAlarm;
import com.cs.bd.common.util.storage.prefs.PreferencesFactory;
import com.cs.bd.subscribe.billing.BillingContract.BillingUpdatesListener;
import com.cs.bd.subscribe.billing.BillingContract.QueryPurchasesListener;
import com.cs.bd.subscribe.billing.BillingContract.SkuDetailsListener;
import com.cs.bd.subscribe.billing.BillingManager;
import com.cs.bd.subscribe.billing.Purchase;
import com.cs.bd.subscribe.billing.PurchaseResult;
import com.cs.bd.subscribe.billing.SkuDetails;
import com.cs.bd.subscribe.billing.base.callback.BillingCallBackConfirmPay;
import com.cs.bd.subscribe.client.BuyChannelParams;
import com.cs.bd.subscribe.client.Product;
import com.cs.bd.subscribe.client.SubscribeInitParams;
import com.cs.bd.subscribe.client.custom.CustomSubscribeUi;
import com.cs.bd.subscribe.client.custom.ExitType;
import com.cs.bd.subscribe.client.custom.ICustomEvent;
import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.cs.bd.subscribe.client.custom.SubscribeData.SkuItem;
import com.cs.bd.subscribe.client.param.ConfigChangeListener;
import com.cs.bd.subscribe.client.param.SubscribeCallback;
import com.cs.bd.subscribe.client.param.SubscribeParams;
import com.cs.bd.subscribe.client.param.SubscribeParams.ConfigStrategy;
import com.cs.bd.subscribe.client.param.SubscribeResult;
import com.cs.bd.subscribe.client.param.SubscribeScene;
import com.cs.bd.subscribe.config.AbConfigManager;
import com.cs.bd.subscribe.config.AbConfigManager.SceneConfig;
import com.cs.bd.subscribe.config.AbConfigManager.SkuBean;
import com.cs.bd.subscribe.config.AbTestRequest;
import com.cs.bd.subscribe.config.ConfigRequest;
import com.cs.bd.subscribe.config.SubscribeInfo;
import com.cs.bd.subscribe.config.SubscribeInfoUploader;
import com.cs.bd.subscribe.data.SplashResources;
import com.cs.bd.subscribe.data.SplashResources.ResourceBean;
import com.cs.bd.subscribe.data.SubscribeConfigStore;
import com.cs.bd.subscribe.data.db.SubscribeDaoManager;
import com.cs.bd.subscribe.image.loader.ImageLoader;
import com.cs.bd.subscribe.order.OrderQueryManager;
import com.cs.bd.subscribe.statistic.StatisticListener;
import com.cs.bd.subscribe.statistic.SubscribeStatistic;
import com.cs.bd.subscribe.statistic.third.ThirdPartyStatistic;
import com.cs.bd.subscribe.util.LogUtils;
import com.cs.bd.subscribe.util.ResourceReader;
import com.cs.bd.subscribe.util.device.DeviceIdProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per process, created lazily by getInstance; mutable SDK state lives in its fields
 * or in the static fields below.
 */
public class SubscribeManager {
    private static SubscribeManager instance;
    /**
     * Copied from SubscribeInitParams.enabled on every initWithParams call, including calls made
     * after initialization; only read back through isEnabled.
     */
    private boolean enabled = false;
    private final Context context;
    private final Product product;
    private final SubscribeConfigStore configStore;
    private final DeviceIdProvider idProvider;
    /**
     * Set by the first initWithParams call and never reset here; volatile, so a thread calling
     * isInitialized sees the write made inside the synchronized init method.
     */
    private volatile boolean initialized;
    /**
     * Replaced on each initWithParams call and passed to every BillingManager built here and to
     * OfficialStyle.
     */
    private String publicKey;
    /**
     * Stamped onto each SubscribeInfo that the confirm-pay callback stores and uploads.
     */
    private String channelName;
    /**
     * Notified by onConfigLoaded only while it is non-null.
     */
    private ConfigChangeListener configChangeListener;
    /**
     * Process-wide and starts true; onConfigLoaded turns it off. While it is true,
     * resolveSceneConfig may fall back to bundled asset configs when the online data is stale.
     */
    private static boolean onlineConfigEnabled = true;
    /**
     * String form of AbConfigManager's group id, refreshed by each resolveSceneConfig and attached
     * to every statistic; "0" also marks SubscribeData as the default group and blocks the
     * LocalData retry for a missing scene.
     */
    public static String abGroup = "0";
    /**
     * Product ids of the last scene passed through showSubscribe; the purchase-query listener in
     * initBilling reports a no-purchase state for each id here that has no matching purchase.
     */
    public static List<String> productIds = new ArrayList<>();
    /**
     * Shared client built by initBilling and replaced whenever initBilling runs again, including
     * the run that onExit triggers.
     */
    private BillingManager billingClient;
    /**
     * Static copy of the not-use-splash-resources flag from saveParams; when true, scenes skip the
     * splash-resource check and SubscribeData gets empty texts and prices.
     */
    private static boolean localConfigMode = false;
    /**
     * Time of the last accepted confirm-pay batch; calls arriving within 5000 ms of it are
     * ignored.
     */
    private long lastBillingTime;

    /**
     * Product id to billing type, either "subs" or "inapp", filled asynchronously by
     * queryProductTypes; while it is empty, getSkuParam falls back to "0-" prefixes and
     * getSkuTypeByCache returns "".
     */
    static final HashMap<String, String> skuTypeMap = new HashMap<>();

    /**
     * Keeps the application context when there is one, so the long-lived singleton does not hold a
     * passed Activity; the store, product and id provider all share that context.
     */
    private SubscribeManager(Context context) {
        this.context = context.getApplicationContext() != null ? context
                .getApplicationContext() : context;
        configStore = new SubscribeConfigStore(this.context);
        product = new Product(this.context);
        idProvider = new DeviceIdProvider(this.context);
    }

    /**
     * Double-checked creation under the class lock. The context matters only on the first call;
     * later calls return the existing instance whatever context they pass.
     */
    public static SubscribeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SubscribeManager.class) {
                if (instance == null) {
                    instance = new SubscribeManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Static switch read by resolveSceneConfig; changing it affects every caller in the process.
     */
    public static void setOnlineConfigEnabled(boolean enable) {
        onlineConfigEnabled = enable;
    }

    /**
     * Turns off the online-config timeout fallback first, even when no listener is registered.
     */
    public void onConfigLoaded(BuyChannelParams config) {
        setOnlineConfigEnabled(false);
        if (configChangeListener != null) {
            String buyChannel = config.getBuyChannel();
            Integer userFrom = config.getUserFrom();
            BuyChannelParams cfg = configStore.getBuyChannelParams();
            String cmpBuyChannelId = cfg.getBuyChannel();
            Integer cmpUserFrom = cfg.getUserFrom();
            // hasChange is true only when both incoming values are non-null and equal the stored
            // ones. For example, incoming "a"/3 against stored "a"/3 fires onConfigChanged, while
            // stored "b", or a null incoming value, does not.
            boolean hasChange = false;
            if (buyChannel != null && buyChannel.equals(cmpBuyChannelId) && userFrom != null &&
                    userFrom.equals(cmpUserFrom)) {
                hasChange = true;
            }
            LogUtils.debug("loadCfgFinish:userFrom:" + config.getUserFrom() + "  buyChannel:" +
                    config.getBuyChannel());
            LogUtils.debug(
                    "current cfg:userFrom:" + cfg.getUserFrom() + "  buyChannel:" + cfg.getBuyChannel());
            if (hasChange) {
                configChangeListener.onConfigChanged();
            }
        }
    }

    public Product getProduct() {
        return product;
    }

    public SubscribeConfigStore getConfigStore() {
        return configStore;
    }

    /**
     * Each field is checked in both directions, so the pair acts as a null-safe equality: null
     * matches only null. Example: incoming channel null with stored "a" gives buyChannelMatch true
     * but cmpBuyChannelMatch false, so the result is false.
     */
    public boolean isSameConfig(BuyChannelParams config) {
        String buyChannel = config.getBuyChannel();
        Integer userFrom = config.getUserFrom();
        BuyChannelParams cfg = configStore.getBuyChannelParams();
        String cmpBuyChannelId = cfg.getBuyChannel();
        Integer cmpUserFrom = cfg.getUserFrom();
        boolean buyChannelMatch = (buyChannel == null || buyChannel.equals(cmpBuyChannelId));
        boolean cmpBuyChannelMatch = (cmpBuyChannelId == null || cmpBuyChannelId.equals(buyChannel));
        boolean userFromMatch = (userFrom == null || userFrom.equals(cmpUserFrom));
        boolean cmpUserFromMatch = (cmpUserFrom == null || cmpUserFrom.equals(userFrom));
        return cmpBuyChannelMatch && buyChannelMatch && cmpUserFromMatch && userFromMatch;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Reads the flag that saveParams writes under not_use_splashResources in the subscribeSdkCfg
     * preferences; false when it was never written or was wiped by a cleanCache.
     */
    public static boolean isSplashResourcesDisabled(Context context) {
        SharedPreferences sp = PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE);
        return sp.getBoolean("not_use_splashResources", false);
    }

    /**
     * saveParams writes this flag, but applyParams always passes false, so only a direct
     * saveParams caller can turn it on. When it is true, initWithParams skips the config and A/B
     * requests and their 8-hour alarm.
     */
    public static boolean isAbTestDisabled(Context context) {
        SharedPreferences sp = PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE);
        return sp.getBoolean("not_use_subscrieb_ab", false);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Prefers the live device id and caches it in configStore. When the provider returns the
     * "UnableRetrieved" marker or an empty value, the last cached id is returned instead, and that
     * cached id may itself be unset.
     */
    public String getUserId() {
        String userId = idProvider.getId();
        if (!"UnableRetrieved".equals(userId) && !LogUtils.isEmpty(userId)) {
            configStore.setUserId(userId);
            return userId;
        }

        return configStore.getUserId();
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Entry point for showing a scene. resolveSceneConfig reports its own failures through
     * params.iSubscribe and may re-enter this method itself, so a null config simply ends this
     * call.
     */
    void showSubscribe(Context context, final SubscribeParams params) {
        SceneConfig subscribeConfig = resolveSceneConfig(context, params, true);

        if (subscribeConfig == null) return;
        // productIds is replaced with this scene's ids, so the next purchase query reports
        // no-purchase states for exactly these products.
        productIds.clear();
        for (SkuBean bean : subscribeConfig.getSkuBeans()) {
            productIds.add(bean.getProductId());
        }
        final SubscribeData subscribeData =
                buildSubscribeData(context, subscribeConfig, params.typeFilter, params, true);
        // buildSubscribeData has already handled a null result. If the strategy was not LocalData
        // yet, the whole flow is retried once with bundled data; a failure under LocalData stops
        // here.
        if (subscribeData == null) {
            if (params.configStrategy != ConfigStrategy.LocalData) {
                params.configStrategy = ConfigStrategy.LocalData;
                showSubscribe(context, params);
                return;
            }
            return;
        }
        // A non-zero customStyleId asks for the client's own UI. If the scene has no UI for that
        // id, execution falls through to the SDK's official style below.
        if (subscribeConfig.getCustomStyleId() != 0) {
            // 业务方自定义订阅页
            CustomSubscribeUi uiProxy =
                    params.scene.getCustomUi(subscribeConfig.getCustomStyleId());
            if (uiProxy != null) {
                LogUtils.info("Use Client Custom Style.");
                ICustomEvent handler =
                        createCustomEventHandler(context, subscribeConfig, subscribeData);
                uiProxy.show(subscribeData, handler);
                return;
            } else {
                LogUtils.info(
                        "Client not support Custom Style:" + subscribeConfig.getCustomStyleId() +
                                ",show SDK Local Style.");
            }
        }
        // NoClassDefFoundError is caught because the OfficialStyle class may be absent at runtime;
        // the caller then receives OFFICIAL_STYLE_UNAVAILABLE instead of the error propagating.
        try {
            OfficialStyle.show(context, subscribeData, params,
                    subscribeConfig.getStyleId(), SubscribeManager.abGroup, getPublicKey(), billingClient);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            LogUtils.error("use Official-Style Subscribe need compile OfficialStyleLibrary.");
            params.iSubscribe.onResult((new SubscribeResult(StatusCode.OFFICIAL_STYLE_UNAVAILABLE)));
        }

    }

    /**
     * Same as saveParams with the A/B-disable flag forced to false, so this path always leaves the
     * config and A/B requests on.
     */
    synchronized void applyParams(SubscribeInitParams params, boolean notSplashResources) {
        saveParams(params, notSplashResources, false);
    }

    /**
     * Persists the two feature flags, requests config at once if the splash-resource flag changed,
     * then hands over to initWithParams. It is synchronized on the instance together with
     * applyParams and initWithParams, so these writes and init steps do not interleave between
     * threads.
     */
    synchronized void saveParams(SubscribeInitParams params,
            boolean notUseSplashResourceDefault, boolean disableSubscribeAb) {
        SharedPreferences sp =
                PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE);
        boolean forceUpdate = false;
        // Clearing happens before the old flag is read, so after a cleanCache beforeNotUse is
        // false, and passing true then forces an update.
        if (params.cleanCache) {
            // 清空缓存
            LogUtils.info("clean sdk cache");
            sp.edit().clear().apply();
        }
        boolean beforeNotUse = sp.getBoolean("not_use_splashResources",
                false);
        // Example: a stored false with a new true (or the reverse) sets forceUpdate; passing the
        // same value as before skips the extra request.
        if (beforeNotUse != notUseSplashResourceDefault) {
            forceUpdate = true;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("not_use_subscrieb_ab",
                disableSubscribeAb);
        editor.putBoolean("not_use_splashResources",
                notUseSplashResourceDefault);
        editor.apply();
        if (forceUpdate) {
            // 立即强制刷新
            new ConfigRequest(context).request();
        }
        // Static, so the latest saveParams call decides local mode for every later
        // resolveSceneConfig and buildSubscribeData call.
        localConfigMode = notUseSplashResourceDefault;
        initWithParams(params);
    }

    /**
     * Parameters are written to the store and fields on every call. Only the first call starts
     * requests, alarms, billing and order queries.
     */
    synchronized void initWithParams(SubscribeInitParams params) {
        BuyChannelParams buyParams = params.buyChannelParams;
        configStore.setBuyChannelParams(buyParams);
        configStore.setAppKey(params.appKey);
        configStore.setProductId(params.productId);
        enabled = params.enabled;
        publicKey = params.publicKey;
        channelName = params.channel;

        SubscribeStatistic.init(context);

        // After initialization, a repeated call refreshes config and A/B data only when cleanCache
        // is set and A/B is not disabled.
        if (isInitialized()) {
            LogUtils.infoWithParams(
                    "Sdk already init, ignore this time, but params will be " + "updated! ",
                    params.toString());
            if (params.cleanCache && !SubscribeManager.isAbTestDisabled(context)) {
                new ConfigRequest(context).request();
                new AbTestRequest(context).request();
            }
            return;
        }
        // The flag is set before the setup steps below, so an exception part way through still
        // leaves the SDK marked as initialized, and later calls take the early-return path.
        initialized = true;
        LogUtils.infoWithParams("Sdk init... ", params.toString());

        LogUtils.info("init refresh - Ab cache");
        if (!SubscribeManager.isAbTestDisabled(context)) {
            new ConfigRequest(context).request();
            new AbTestRequest(context).request();
            // Cancels any earlier alarm with id 1 before scheduling it again. 28800000 ms is 8
            // hours, used for both the first delay and the repeat interval.
            AlarmManagerHelper.getInstance(context).getAlarm("SubscribeSdk").cancelAlarm(1);
            // repeat every 8 hours
            AlarmManagerHelper.getInstance(context).getAlarm("SubscribeSdk")
                    .alarmRepeat(1, 28800000L, 28800000L, true,
                            new CustomAlarm.OnAlarmListener() {
                                @Override
                                public void onAlarm(int id) {
                                    LogUtils.info("onAlarm - Ab cache");
                                    new ConfigRequest(context).request();
                                    new AbTestRequest(context).request();
                                }
                            });
        }
        // Billing is built here before alarm 2 is scheduled, because that alarm's callback
        // dereferences billingClient.
        initBilling(context, publicKey, null);

        /** 本地 订单查询 start**/
        OrderQueryManager.start(context);

        // Alarm id 2 re-queries purchases every 8 hours through the current shared billingClient;
        // the results go to the listener that client was built with.
        AlarmManagerHelper.getInstance(context).getAlarm("SubscribeSdk").cancelAlarm(2);
        AlarmManagerHelper.getInstance(context).getAlarm("SubscribeSdk")
                .alarmRepeat(2, 28800000L, 28800000L, true,
                        new CustomAlarm.OnAlarmListener() {
                            @Override
                            public void onAlarm(int id) {
                                LogUtils.info("onAlarm - query order");
                                billingClient.queryPurchases();
                            }
                        });
        LogUtils.info("Sdk init finish");
    }

    /**
     * Builds a fresh shared BillingManager, installs the static statistic and confirm-pay hooks,
     * then uploads every SubscribeInfo stored in the database. callback, when given, runs once the
     * client reports setup finished; queryProductTypes uses this to defer its SKU queries.
     */
    private void initBilling(final Context context, String key, final Runnable callback) {
        BillingManager.setStatisticListener(new StatisticListener() {
            @Override
            public void onStatistic(Context appContext, String event, String value, String extra) {
                ThirdPartyStatistic.upload(appContext, event, value, extra);
            }
        });
        billingClient = new BillingManager(context, key,
                new BillingUpdatesListener() {
                    @Override
                    public void onBillingClientSetupFinished() {
                        LogUtils.info("onBillingClientSetupFinished");
                        if (callback != null) {
                            callback.run();
                        }
                    }

                    @Override
                    public void onPurchasesUpdated(PurchaseResult purchaseResult) {
                        LogUtils.info("onPurchasesUpdated");
                    }

                    @Override
                    public void onQueryPurchasesFinished(PurchaseResult purchaseResult) {
                        LogUtils.info("onQueryPurchasesFinished");
                        // Purchases whose type is not in skuTypeMap are skipped, so nothing is
                        // reported for them until queryProductTypes has filled the map.
                        // Auto-renewing and non-renewing purchases are sent with different state
                        // codes.
                        if (purchaseResult.getPurchases() != null) {
                            for (Purchase purchase : purchaseResult.getPurchases()) {
                                String type = getSkuTypeByCache(purchase.getSku());
                                if (type.equals("")) {
                                    continue;
                                }
                                if (!purchase.isAutoRenewing()) {
                                    SubscribeStatistic.uploadPurchaseState(
                                            context,
                                            "1",
                                            "2",
                                            purchase.getSku(),
                                            purchase.getOrderId(),
                                            type);
                                } else {
                                    SubscribeStatistic.uploadPurchaseState(
                                            context,
                                            "1",
                                            "1",
                                            purchase.getSku(),
                                            purchase.getOrderId(),
                                            type);
                                }
                            }
                        }
                        // Second pass: each id of the last shown scene with no matching purchase
                        // is reported with its own code pair and a null order id; its type is ""
                        // if it is not cached.
                        for (String productId : productIds) {
                            boolean isHasSub = false;
                            if (purchaseResult.getPurchases() != null) {
                                for (Purchase purchase : purchaseResult.getPurchases()) {
                                    if (productId.equals(purchase.getSku())) {
                                        isHasSub = true;
                                        break;
                                    }
                                }
                            }
                            if (!isHasSub) {
                                SubscribeStatistic.uploadPurchaseState(
                                        context,
                                        "2",
                                        "2",
                                        productId,
                                        null,
                                        getSkuTypeByCache(productId));
                            }
                        }
                    }
                });
        // Installed through a static setter, so each later initBilling call replaces this
        // callback.
        BillingManager.setConfirmPayCallback(new BillingCallBackConfirmPay() {
            @Override
            public void onConfirmPay(final List<Purchase> purchases) {
                // Calls arriving within 5 seconds of the last accepted batch are dropped, and a
                // null or empty list never updates lastBillingTime. Example: a batch at t=10000 ms
                // means a call at 13000 ms is ignored and one at 15000 ms is handled.
                if (System.currentTimeMillis() - lastBillingTime < 5000) {
                    return;
                }
                if (purchases != null && purchases.size() > 0) {
                    lastBillingTime = System.currentTimeMillis();
                    LogUtils.info(
                            "BillingSucceed billingCallback purchasesList size:" +
                                    purchases.size());

                    // Each purchase is written to the local database before its upload. Rows still
                    // stored when initBilling next runs are uploaded again by its queryAll loop.
                    for (Purchase purchase : purchases) {
                        SubscribeInfo item = new SubscribeInfo();
                        item.setOrderId(purchase.getOrderId());
                        item.setPurchaseToken(purchase.getPurchaseToken());
                        item.setPurchaseTime(purchase.getPurchaseTime());
                        item.setProductId(purchase.getSku());
                        item.setChannel(channelName);
                        //添加到数据库
                        SubscribeDaoManager.getInstance(context).insert(item);
                        //上传webServer
                        new SubscribeInfoUploader(SubscribeManager.this.context).upload(item);
                        LogUtils.info(
                                "BillingSucceed startSubscribeInfoUpload purchase infos:" +
                                        purchase.toString());
                    }
                }
            }
        });
        // Runs synchronously on every initBilling call and uploads every record the database
        // returns.
        List<SubscribeInfo> list = SubscribeDaoManager.getInstance(context).queryAll();
        LogUtils.info(
                "SubscribeDaoManager" + " queryAll list size:" + list.size());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                new SubscribeInfoUploader(this.context).upload(list.get(i));
                LogUtils.info(
                        "SubscribeDaoManager queryAll list item id:" + list.get(i).getOrderId());
            }
        }
    }

    /**
     * Validates params, chooses between bundled asset configs and online configs, then looks up
     * the scene and checks its switch and splash resources. haveRetry is true when called from
     * showSubscribe: a recoverable miss then restarts showSubscribe with LocalData and returns
     * null. With false, it recurses into itself instead. Every null return after the first params
     * check, other than the retry ones, has already reported a status through params.iSubscribe.
     */
    private SceneConfig resolveSceneConfig(Context context,
            SubscribeParams params, boolean haveRetry) {
        if (params == null || params.iSubscribe == null) {
            LogUtils.error("SubscribeParams & iSubscribe needs to be settings");
            return null;
        }
        if (!isInitialized()) {
            LogUtils.info("Sdk not init, please init first!");
            params.iSubscribe.onResult((new SubscribeResult(StatusCode.SDK_NOT_INIT)));
            return null;
        }
        if (params.scene == null) {
            params.iSubscribe.onResult((new SubscribeResult(StatusCode.INVALID_PARAM)));
            return null;
        }
        LogUtils.error(
                "SubscribeParams Scene -> " + params.scene.getSceneId());
        SubscribeManager.getInstance(this.context).getConfigStore();
        SharedPreferences sp =
                PreferencesFactory.get(this.context, "subscribeSdkCfg",
                        Context.MODE_PRIVATE);
        //ab timeout
        long lastAbRequestTime = sp.getLong("SAbBean610_last_req_time", 0);
        boolean abTimeOut = System.currentTimeMillis() - lastAbRequestTime > 28200000L;
        //res timeout
        boolean resTimeOut = false;
        long lastSplashResourcesRequestTime =
                sp.getLong("SplashResourses_last_request_time", 0);
        // resBeanEmpty is true when splash resources are both fresh and loaded; resTimeOut is its
        // negation, except that local mode always forces it to false.
        boolean resBeanEmpty =
                System.currentTimeMillis() - lastSplashResourcesRequestTime <= 28200000L &&
                        SplashResources.getInstance(this.context) != null;

        if (!resBeanEmpty) {
            resTimeOut = true;
        }
        if (localConfigMode) {
            resTimeOut = false;
        }
        LogUtils.error(
                "SubscribeParams configStrategy -> " + params.configStrategy);
        // Bundled assets are used when the caller asks for LocalData, or when all of these hold:
        // no online scenes or group id 0, A/B data older than 7 h 50 min, splash resources stale
        // or absent outside local mode, and online fallback still enabled. Example: a fresh
        // install with no stored timestamps and no online scenes takes this branch; once
        // onConfigLoaded has run, only LocalData does.
        if ((params.configStrategy == ConfigStrategy.LocalData) ||
                ((AbConfigManager.getInstance(context).getSceneConfigs().isEmpty() ||
                        AbConfigManager.getInstance(context).getAbGroupId() == 0) && abTimeOut &&
                        resTimeOut && onlineConfigEnabled)) {
            LogUtils.info("use local configs.");
            StringBuilder filterStr = new StringBuilder();
            try {
                InputStream abStream;
                byte[] abBuffer;
                String abResult;
                String abTestResFileName = "SubscribeAb.json";
                // A caller-supplied asset name is used only if it can be opened; otherwise the
                // default name stays and the failure is only logged. The same rule applies to the
                // splash file below.
                if (params.abTestConfigFileName != null && !params.abTestConfigFileName.isEmpty()) {
                    try {
                        this.context.getAssets().open(params.abTestConfigFileName);
                        abTestResFileName = params.abTestConfigFileName;
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtils.error(
                                "Can't found local AbTestConfigs's file -> " + params.abTestConfigFileName);
                    }
                }
                LogUtils.info(
                        "abTestResFileName -> " + abTestResFileName);
                filterStr.append(abTestResFileName);

                // The buffer is sized from available() and filled with a single read, which treats
                // the whole asset as readable at once.
                abStream = this.context.getAssets().open(abTestResFileName);
                abBuffer = new byte[abStream.available()];
                abStream.read(abBuffer);
                abResult = new String(abBuffer, "utf8");

                String splashResFileName =
                        new ResourceReader(
                                this.context).getString(
                                "splash_resources_name");
                if (params.splashResourcesFileName != null && !params.splashResourcesFileName.isEmpty()) {
                    try {
                        this.context.getAssets().open(params.splashResourcesFileName);
                        splashResFileName = params.splashResourcesFileName;
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogUtils.error(
                                "Can't found local SplashResourcesLocal's file -> " +
                                        params.splashResourcesFileName);
                    }
                }
                LogUtils.info("splashResFileName -> " + splashResFileName);
                filterStr.append("& " + splashResFileName);

                InputStream splashStream = this.context.getAssets().open(splashResFileName);
                byte[] splashBuffer = new byte[splashStream.available()];
                splashStream.read(splashBuffer);
                String splashResult = new String(splashBuffer, "utf8");

                // Reading both files finishes before anything is applied, so an IOException leaves
                // both configs untouched. A JSON error in the splash file, however, comes after
                // the A/B config has already been applied.
                AbConfigManager.applyConfig(this.context, new JSONObject(abResult), true);
                SplashResources
                        .applyConfig(this.context, new JSONObject(splashResult),
                                true);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.error(
                        "Can't found local configs's file -> " + filterStr.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.info("use online configs.");
            AbConfigManager.useOnlineConfig(context);
            SplashResources.useOnlineConfig(context);
        }
        // Refreshed after the config choice, so the retry rule and statistics below use the group
        // of the config just applied.
        abGroup = String.valueOf(AbConfigManager.getInstance(this.context).getAbGroupId());
        SceneConfig scene =
                findSceneConfig(context, params.scene.getSceneId());
        // A missing scene is retried with LocalData only under OnlineDataAndLocalData with a
        // non-default group. Otherwise it is reported as CUSTOM_SENCE_CONFIG_NOT_FOUND, and the
        // show statistic is uploaded only when haveRetry is true.
        if (scene == null) {
            if (params.configStrategy == ConfigStrategy.OnlineDataAndLocalData &&
                    !abGroup.equals("0")) {
                params.configStrategy = ConfigStrategy.LocalData;
                if (haveRetry) {
                    showSubscribe(context, params);
                    return null;
                } else {
                    return resolveSceneConfig(context, params, false);
                }
            } else {
                LogUtils.error("Custom Scene illegal.");
                params.iSubscribe.onResult((new SubscribeResult(StatusCode.CUSTOM_SENCE_CONFIG_NOT_FOUND)));
                if (haveRetry) {
                    SubscribeStatistic.uploadShow(
                            context,
                            "3",
                            params.scene.getSceneId() + (params.scene.getSubScene() != null ? ("_" + params.scene.getSubScene()) : ""),
                            "",
                            abGroup,
                            "");
                }
                return null;
            }
        }
        // A closed switch is reported to the caller. On the haveRetry path it is also uploaded as
        // a show statistic whose style field is "2." plus the custom style id, or "1." plus the
        // official style id.
        if (!scene.isSwitchOn()) {
            LogUtils.error("Subscribe Switch is close.");
            params.iSubscribe.onResult(new SubscribeResult(StatusCode.SUBSCRIBE_SWITCH_IS_COLOSE));
            if (scene.getCustomStyleId() != 0) {
                if (haveRetry) {
                    SubscribeStatistic.uploadShow(
                            context,
                            "2",
                            params.scene.getSceneId() + (params.scene.getSubScene() != null ? ("_" + params.scene.getSubScene()) : ""),
                            "2." + scene.getCustomStyleId(),
                            abGroup,
                            "");
                }
            } else {
                if (haveRetry) {
                    SubscribeStatistic.uploadShow(
                            context,
                            "2",
                            params.scene.getSceneId() + (params.scene.getSubScene() != null ? ("_" + params.scene.getSubScene()) : ""),
                            "1." + scene.getStyleId(),
                            abGroup,
                            "");
                }
            }
            return null;
        }
        // Local mode skips the splash-resource check, because buildSubscribeData fills empty texts
        // in that mode.
        if (localConfigMode) {
            return scene;
        }
        // The scene counts as usable if any of its SKUs has a resource in the map; the first hit
        // ends the search.
        ResourceBean splashResources = null;
        if (SplashResources.getInstance(context) != null) {
            HashMap<String, ResourceBean> splashResourcesMap = SplashResources.getInstance(context)
                    .getResourceMap();
            for (SkuBean sku : scene.getSkuBeans()) {
                splashResources =
                        splashResourcesMap.get(String.valueOf(sku.getResourceId()));
                if (splashResources != null) {
                    break;
                }
            }
        }

        // A scene with no resource switches to LocalData and retries even when LocalData was
        // already in use; the extra log line only marks that case.
        if (splashResources == null) {
            if (params.configStrategy == ConfigStrategy.LocalData) {
                LogUtils.error("this Scene can't find Local SplashResources " +
                        "bean, check local SplashResources files");
            }
            LogUtils.error("this Scene can't find any SplashResources");
            params.configStrategy = ConfigStrategy.LocalData;
            if (haveRetry) {
                showSubscribe(context, params);
                return null;
            } else {
                return resolveSceneConfig(context, params, false);
            }
        }
        return scene;

    }

    /**
     * Copies scene layout settings into a new SubscribeData, fills its texts from one splash
     * resource, and builds the SKU list filtered by typeFilter. Missing resources outside local
     * mode, or a scene with no SKUs, report SUBSCRIBE_DATA_IS_NULL. No SKU with a resource, or a
     * resource instance that disappears during the build, returns null without any report. An
     * empty filtered list uploads a statistic but sends no caller result. Statistics are uploaded
     * only when haveRetry is true.
     */
    private SubscribeData buildSubscribeData(Context context,
            SceneConfig sceneConfig, int[] typeFilter,
            SubscribeParams params, boolean haveRetry) {
        SubscribeData subscribeData = null;
        SplashResources splashResourcesGroup =
                SplashResources.getInstance(context);
        if (splashResourcesGroup != null || localConfigMode) {
            List<SkuBean> skuItems = sceneConfig.getSkuBeans();
            if (skuItems.size() > 0) {
                subscribeData = new SubscribeData();
                // Marks the data as the default group when abGroup is "0".
                subscribeData.setDefaultAbGroup(abGroup.equals("0"));
                subscribeData.setLayoutType(sceneConfig.getLayoutType());
                subscribeData.setDefaultPriceType(sceneConfig.getDefaultPriceType());
                subscribeData.setCloseButtonDelay(sceneConfig.getCloseButtonDelay());
                subscribeData.setCloseButtonPosition(sceneConfig.getCloseButtonPosition());
                subscribeData.setButtonStyle(sceneConfig.getButtonStyle());
                subscribeData.setBackgroundType(sceneConfig.getBackgroundType());
                subscribeData.setAnimationType(sceneConfig.getAnimationType());
                if (!localConfigMode) {
                    if (SplashResources.getInstance(context) == null) {
                        return null;
                    }
                    HashMap<String, ResourceBean> splashResourcesMap =
                            SplashResources.getInstance(context).getResourceMap();
                    ResourceBean splashResources = null;
                    // With a default price type, the texts come from the first SKU of that type,
                    // and the loop stops there even if that resource is missing. The fallback then
                    // takes the first SKU with any resource. Example: default type 2 over [type 1
                    // res 10, type 2 res 11] picks res 11 if present, else res 10.
                    if (sceneConfig.getDefaultPriceType() != 0) {
                        for (SkuBean obj : skuItems) {
                            if (obj.getPriceType() == sceneConfig.getDefaultPriceType()) {
                                splashResources = splashResourcesMap
                                        .get(String.valueOf(obj.getResourceId()));
                                break;
                            }
                        }
                        LogUtils.info("can find default Price Res");
                    }
                    if (splashResources == null) {
                        for (SkuBean obj : skuItems) {
                            splashResources =
                                    splashResourcesMap.get(String.valueOf(obj.getResourceId()));
                            if (splashResources != null) {
                                break;
                            }
                        }
                    }
                    if (splashResources == null) {
                        return null;
                    }
                    // "<br>" markers become newlines, and a description equal to the literal
                    // string "null" becomes empty.
                    subscribeData.setTitle(splashResources.getTitle().replaceAll("<br>", "\n"));
                    subscribeData.setSubTitle(splashResources.getSubTitle().replaceAll("<br>", "\n"));
                    subscribeData.setButtonText(splashResources.getButtonText());
                    subscribeData
                            .setDescription(splashResources.getDescription().equals("null") ? "" : splashResources.getDescription()
                                    .replaceAll("<br>", "\n"));
                    subscribeData.setTips(splashResources.getTips());
                    subscribeData.setPriceDescription(splashResources.getPriceDescription().replaceAll("<br>", "\n"));
                    subscribeData.setImageUrl(splashResources.getImageUrl());
                    subscribeData.setFooterText(splashResources.getFooterText());
                    // use the local picture only once it has been downloaded
                    if (!splashResources.getImageUrl().isEmpty() &&
                            !splashResources.getImageUrl().equals("null")) {
                        String pictureLocalPath =
                                ImageLoader.getLocalPath(context, splashResources.getImageUrl());
                        if (ImageLoader.getInstance(this.context)
                                .isDownloaded(splashResources.getImageUrl())) {
                            subscribeData.setImageLocalPath(pictureLocalPath);
                        }

                    }
                } else {
                    // Local mode uses empty placeholders for the texts; the image local path and
                    // footer text stay unset.
                    subscribeData.setTitle("");
                    subscribeData.setSubTitle("");
                    subscribeData.setButtonText("");
                    subscribeData.setDescription("");
                    subscribeData.setTips("");
                    subscribeData.setPriceDescription("");
                    subscribeData.setImageUrl("");
                }

                List<SkuItem> skuList = new ArrayList<>();
                for (SkuBean sku : skuItems) {
                    SkuItem item =
                            new SkuItem();
                    // Outside local mode, a SKU with no resource is skipped rather than failing
                    // the whole page.
                    if (!localConfigMode) {
                        if (SplashResources.getInstance(context) == null) {
                            return null;
                        }
                        ResourceBean splashResourcesBean =
                                SplashResources.getInstance(context)
                                        .getResourceMap().get(String.valueOf(sku.getResourceId()));
                        if (splashResourcesBean == null) {
                            continue;
                        }
                        item.setPrice(splashResourcesBean.getPrice());
                        item.setOriginalPrice(splashResourcesBean.getOriginalPrice());
                        item.setPriceDescription(splashResourcesBean.getPriceDescription());
                    } else {
                        item.setPrice("");
                        item.setOriginalPrice("");
                        item.setPriceDescription("");
                    }
                    item.setName(sku.getName());
                    item.setProductId(sku.getProductId());
                    item.setPriceType(sku.getPriceType());
                    item.setPosition(sku.getPosition());
                    // A null typeFilter keeps every SKU. Otherwise a SKU is added once for each
                    // filter entry equal to its price type, so the filter {1, 3} keeps only types
                    // 1 and 3.
                    if (typeFilter == null) {
                        skuList.add(item);
                    } else {
                        for (int type : typeFilter) {
                            if (item.getPriceType() == type) {
                                skuList.add(item);
                            }
                        }
                    }
                }
                subscribeData.setSkuItems(skuList);
            }
        }
        // Reached when no splash resources exist outside local mode, or when the scene has no
        // SKUs; only this case reports SUBSCRIBE_DATA_IS_NULL to the caller.
        if (subscribeData == null) {
            LogUtils.error("Subscribe Data is null.");
            params.iSubscribe.onResult((new SubscribeResult(StatusCode.SUBSCRIBE_DATA_IS_NULL)));
            if (sceneConfig.getCustomStyleId() != 0) {
                if (haveRetry) {
                    SubscribeStatistic.uploadShow(
                            context,
                            "4",
                            params.scene.getSceneId() + (params.scene.getSubScene() != null ? ("_" + params.scene.getSubScene()) : ""),
                            "2." + sceneConfig.getCustomStyleId(),
                            abGroup,
                            "");
                }
            } else {
                if (haveRetry) {
                    SubscribeStatistic.uploadShow(
                            context,
                            "4",
                            params.scene.getSceneId() + (params.scene.getSubScene() != null ? ("_" + params.scene.getSubScene()) : ""),
                            "1." + sceneConfig.getStyleId(),
                            abGroup,
                            "");
                }
            }
            return null;
        }

        // An empty list after filtering uploads a show statistic with code "5" but sends no result
        // to iSubscribe.
        if (subscribeData.getSkuItems().size() == 0) {
            LogUtils.error("not have support subscribe item.");
            if (sceneConfig.getCustomStyleId() != 0) {
                if (haveRetry) {
                    SubscribeStatistic.uploadShow(
                            context,
                            "5",
                            params.scene.getSceneId() + (params.scene.getSubScene() != null ? ("_" + params.scene.getSubScene()) : ""),
                            "2." + sceneConfig.getCustomStyleId(),
                            abGroup,
                            "");
                }
            } else {
                if (haveRetry) {
                    SubscribeStatistic.uploadShow(
                            context,
                            "5",
                            params.scene.getSceneId() + (params.scene.getSubScene() != null ? ("_" + params.scene.getSubScene()) : ""),
                            "1." + sceneConfig.getStyleId(),
                            abGroup,
                            "");
                }
            }
            return null;
        }
        return subscribeData;
    }

    /**
     * Linear search by scene id: the first match wins, and null means the scene is absent.
     */
    private SceneConfig findSceneConfig(Context context, int scene) {
        List<SceneConfig> configs = AbConfigManager.getInstance(context).getSceneConfigs();
        for (SceneConfig cfgItem : configs) {
            if (scene == cfgItem.getSceneId()) {
                return cfgItem;
            }
        }
        return null;
    }



    /**
     * Clears skuTypeMap at once, then asks billing for the ids both as "subs" and as "inapp"; each
     * successful answer writes its SKUs with that type, so the map refills as the two async
     * responses arrive. Without a billing client it builds one and runs the queries on setup;
     * before initialization it does nothing and the map stays empty. The parameter shadows the
     * static productIds, which this method leaves untouched.
     */
    public void queryProductTypes(final List<String> productIds) {
        skuTypeMap.clear();
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                billingClient.querySkuDetailsAsync("subs", productIds,
                        new SkuDetailsListener() {
                            @Override
                            public void onSkuDetailsResponse(StatusCode billingResultInformation,
                                    List<SkuDetails> skuDetailsList) {
                                if (billingResultInformation == StatusCode.OK) {
                                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                        for (int i = 0; i < skuDetailsList.size(); i++) {
                                            SkuDetails detail =
                                                    skuDetailsList.get(i);
                                            // An id returned by both queries ends up with the type
                                            // of whichever response is processed last.
                                            skuTypeMap.put(detail.getSku(), "subs");
                                        }
                                    }
                                } else {
                                    LogUtils.error(
                                            "Unsuccessful query for type: subs. Error code: " +
                                                    billingResultInformation);
                                }
                            }
                        });
                billingClient.querySkuDetailsAsync("inapp", productIds, new SkuDetailsListener() {
                    @Override
                    public void onSkuDetailsResponse(StatusCode billingResultInformation,
                            List<SkuDetails> skuDetailsList) {
                        if (billingResultInformation == StatusCode.OK) {
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                for (int i = 0; i < skuDetailsList.size(); i++) {
                                    SkuDetails detail = skuDetailsList.get(i);
                                    skuTypeMap.put(detail.getSku(), "inapp");
                                }
                            }
                        } else {
                            LogUtils.error(
                                    "Unsuccessful query for type: inapp. Error code: " +
                                            billingResultInformation);
                        }
                    }
                });
            }
        };
        if (this.billingClient == null) {
            if (isInitialized()) {
                initBilling(context, publicKey, run);
            }
        } else {
            run.run();
        }
    }

    /**
     * Collects the distinct product ids of every known scene, in first-seen order, and queries
     * their types. With no ids, the existing map is left as it is.
     */
    public void refreshSkuTypes() {
        List<String> productIds = new ArrayList<>();
        List<SceneConfig> scenes =
                AbConfigManager.getInstance(context).getSceneConfigs();
        for (SceneConfig bean : scenes) {
            for (SkuBean skuBean : bean.getSkuBeans()) {
                if (!productIds.contains(skuBean.getProductId())) {
                    productIds.add(skuBean.getProductId());
                }
            }
        }
        if (productIds.size() > 0) {
            LogUtils.info("parseSkuTypeMap: " + productIds.toString());
            queryProductTypes(productIds);
        }
    }

    /**
     * Builds the SKU field of show and exit statistics. With a cache, each id becomes "1-id"
     * (subs) or "2-id" (inapp), an uncached id leaves an empty slot, and "#" separates slots:
     * A(subs), B(inapp), C(unknown) give "1-A#2-B#". Without a cache every id gets "0-", giving
     * "0-A#0-B#0-C". It returns "-1" when only separators were produced.
     */
    public String getSkuParam(SubscribeData subscribeData) {
        String skuParams = "-1";
        if (SubscribeManager.skuTypeMap != null && !SubscribeManager.skuTypeMap.isEmpty()) {
            String type;
            List<String> productIds = new ArrayList<>();
            for (SkuItem bean : subscribeData
                    .getSkuItems()) {
                productIds.add(bean.getProductId());
            }
            StringBuilder queryType = new StringBuilder();
            for (int i = 0; i < productIds.size(); i++) {
                String pid = productIds.get(i);
                if (SubscribeManager.skuTypeMap.containsKey(pid)) {
                    type = SubscribeManager.skuTypeMap.get(pid);
                    if ("subs".equals(type)) {
                        queryType.append("1-");
                        queryType.append(pid);
                    } else if ("inapp".equals(type)) {
                        queryType.append("2-");
                        queryType.append(pid);
                    }
                }
                if (i != productIds.size() - 1) {
                    queryType.append("#");
                }
            }
            // Removing "#" only tests whether there is real content; the returned string keeps its
            // separators.
            String queryTypeStr = queryType.toString().replaceAll("#", "");
            if (!queryTypeStr.equals("")) {
                skuParams = queryType.toString();
            }
        } else {
            List<String> productIds = new ArrayList<>();
            for (SkuItem bean : subscribeData
                    .getSkuItems()) {

                productIds.add(bean.getProductId());
            }
            //"0-xxx"
            StringBuilder queryType = new StringBuilder();
            for (int i = 0; i < productIds.size(); i++) {
                String pid = productIds.get(i);
                queryType.append("0-");
                queryType.append(pid);
                if (i != productIds.size() - 1) {
                    queryType.append("#");
                }
            }
            String queryTypeStr = queryType.toString().replaceAll("#", "");
            if (!queryTypeStr.equals("")) {
                skuParams = queryType.toString();
            }
        }
        return skuParams;
    }

    /**
     * Maps a cached "subs" to "1" and "inapp" to "2"; an unknown id or an empty cache gives "",
     * which the purchase-state reporting in initBilling uses to skip that purchase.
     */
    public String getSkuTypeByCache(String productId) {
        LogUtils.error(
                "getSkuTypeByCache ->" + productId + " : " +
                        SubscribeManager.skuTypeMap.toString());
        String skuType = "";
        if (SubscribeManager.skuTypeMap != null && !SubscribeManager.skuTypeMap.isEmpty()) {
            String temType;
            if (SubscribeManager.skuTypeMap.containsKey(productId)) {
                // 1: subs, 2: inapp
                temType = SubscribeManager.skuTypeMap.get(productId);
                if ("subs".equals(temType)) {
                    skuType = "1";
                } else if ("inapp".equals(temType)) {
                    skuType = "2";
                }
            }
        }
        return skuType;
    }

    public BillingManager getBillingClient() {
        return billingClient;
    }

    /**
     * Builds the event sink handed to a client's custom UI, capturing the scene config and
     * SubscribeData for statistics. Its billingHolder owns one BillingManager per buy click,
     * separate from the shared billingClient. onExit destroys it and rebuilds the shared client
     * through initBilling.
     */
    private ICustomEvent createCustomEventHandler(
            final Context context, final SceneConfig bean,
            final SubscribeData subscribeData) {
        return new ICustomEvent() {
            // A one-element array, so the anonymous listeners and the delayed runnable can read
            // whichever per-click manager is current after it has been replaced.
            private BillingManager[] billingHolder = new BillingManager[1];

            // Reports a show with the custom style prefix "2." and the SKU field from getSkuParam.
            @Override
            public void onShow(final SubscribeScene request) {
                LogUtils.info("ICustomEvent#onShow");
                SubscribeStatistic.uploadShow(
                        context,
                        "1",
                        request.getSceneId() +
                                (request.getSubScene() == null ? "" : ("_" + request.getSubScene())),
                        "2." + bean.getCustomStyleId(),
                        abGroup,
                        getSkuParam(subscribeData)
                );
            }

            // Creates a new per-click BillingManager. Its setup callback looks up the clicked SKU
            // as both "subs" and "inapp"; whichever query finds it records the type, uploads click
            // statistics and starts the purchase flow. The purchase outcome then reaches callback
            // through onPurchasesUpdated.
            @Override
            public void onBuyClick(final Activity activity, final SubscribeScene request,
                    final SkuItem sku, final String userId,
                    final SubscribeCallback callback) {
                LogUtils.info("ICustomEvent#onBuyClick");



                // A shared flag, so the onPurchasesUpdated paths that check it call
                // callback.onResult at most once, including the asynchronous PurchaseQuery path.
                boolean[] isCallBack = {false};
                BillingUpdatesListener builder =
                        new BillingUpdatesListener() {
                            @Override
                            public void onBillingClientSetupFinished() {
                                LogUtils.info("onBillingClientSetupFinished");
                                List<String> productIds = new ArrayList<>();
                                productIds.add(sku.getProductId());
                                // SKU details are fetched through the shared billingClient; the
                                // per-click manager is used only to start the purchase flow.
                                billingClient.querySkuDetailsAsync("subs",
                                        productIds, new SkuDetailsListener() {
                                            @Override
                                            public void onSkuDetailsResponse(StatusCode billingResultInformation,
                                                    List<SkuDetails> skuDetailsList) {
                                                if (billingResultInformation == StatusCode.OK) {
                                                    if (skuDetailsList != null &&
                                                            skuDetailsList.size() > 0) {
                                                        for (int i = 0; i < skuDetailsList.size();
                                                                i++) {
                                                            SkuDetails detail =
                                                                    skuDetailsList.get(i);
                                                            if (detail != null) {
                                                                String productId = detail.getSku();
                                                                if (productId != null) {
                                                                    if (productId.equals(
                                                                            sku.getProductId())) {
                                                                        // The type set here is what the purchase statistics
                                                                        // in onPurchasesUpdated later report.
                                                                        sku.setSkuType("subs");
                                                                        ThirdPartyStatistic.uploadBuyClick(
                                                                                SubscribeManager.this.context,
                                                                                sku.getProductId(),
                                                                                null,
                                                                                "subs",
                                                                                String.valueOf(
                                                                                        bean.getCustomStyleId()));
                                                                        SubscribeStatistic.uploadBuyClick(
                                                                                SubscribeManager.this.context,
                                                                                String.valueOf(
                                                                                        sku.getType()),
                                                                                request.getSceneId() +
                                                                                        (request
                                                                                                .getSubScene()
                                                                                                == null
                                                                                                ?
                                                                                                ""
                                                                                                :
                                                                                                ("_" + request.getSubScene())),
                                                                                "2." +
                                                                                        bean.getCustomStyleId(),
                                                                                abGroup,
                                                                                "1-" +
                                                                                        detail.getSku());
                                                                        if (activity != null &&
                                                                                !activity
                                                                                        .isFinishing()) {
                                                                            // If billingHolder does not hold the per-click
                                                                            // manager yet, the purchase is tried once more after
                                                                            // 2000 ms and is dropped if the manager is still
                                                                            // missing.
                                                                            if (billingHolder[0] == null) {
                                                                                new Handler().postDelayed(
                                                                                        new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                if (billingHolder[0] != null) {
                                                                                                    billingHolder[0].initiatePurchaseFlow(
                                                                                                            detail,
                                                                                                            userId);
                                                                                                }
                                                                                            }
                                                                                        },
                                                                                        2000);
                                                                            } else {
                                                                                billingHolder[0].initiatePurchaseFlow(
                                                                                        detail,
                                                                                        userId);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    LogUtils.error(
                                                            "Unsuccessful query for type: subs. Error code: " +
                                                                    billingResultInformation);
                                                    // Only a failed subs query reports to the caller; a
                                                    // failed inapp query below is only logged.
                                                    callback.onResult(new SubscribeResult(billingResultInformation));
                                                }
                                            }
                                        });
                                billingClient.querySkuDetailsAsync("inapp",
                                        productIds, new SkuDetailsListener() {
                                            @Override
                                            public void onSkuDetailsResponse(StatusCode billingResultInformation,
                                                    List<SkuDetails> skuDetailsList) {
                                                if (billingResultInformation == StatusCode.OK) {
                                                    if (skuDetailsList != null &&
                                                            skuDetailsList.size() > 0) {
                                                        for (int i = 0; i < skuDetailsList.size();
                                                                i++) {
                                                            SkuDetails detail =
                                                                    skuDetailsList.get(i);
                                                            if (detail.getSku().equals(sku.getProductId())) {
                                                                sku.setSkuType("inapp");
                                                                ThirdPartyStatistic.uploadBuyClick(
                                                                        SubscribeManager.this.context,
                                                                        sku.getProductId(),
                                                                        null,
                                                                        "inapp",
                                                                        String.valueOf(
                                                                                bean.getCustomStyleId()));
                                                                SubscribeStatistic.uploadBuyClick(
                                                                        SubscribeManager.this.context,
                                                                        String.valueOf(sku.getType()),
                                                                        request.getSceneId() +
                                                                                (request.getSubScene() ==
                                                                                        null ?
                                                                                        "" : ("_" +
                                                                                        request.getSubScene())),
                                                                        "2." + bean.getCustomStyleId(),
                                                                        abGroup,
                                                                        "2-" +
                                                                                detail.getSku());
                                                                if (activity != null &&
                                                                        !activity.isFinishing()) {
                                                                    billingHolder[0].initiatePurchaseFlow(detail,
                                                                            userId);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    LogUtils.error(
                                                            "Unsuccessful query for type: inapp. Error code: " +
                                                                    billingResultInformation);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onPurchasesUpdated(PurchaseResult purchaseResult) {
                                LogUtils.info("onPurchasesUpdated");
                                // The result carries the billing response code. On OK, the
                                // purchase matching the clicked SKU is attached and reported; if
                                // the update lacks it, a separate PurchaseQuery fills it in before
                                // answering. Any other code is reported as a failed purchase with
                                // an empty order id.
                                SubscribeResult result = new SubscribeResult(purchaseResult.getResponseCode());
                                if (purchaseResult.getResponseCode().equals(StatusCode.OK)) {
                                    boolean purchaseNow = false;
                                    if (purchaseResult.getPurchases() != null) {
                                        for (Purchase purchase :
                                                purchaseResult.getPurchases()) {
                                            if (sku.getProductId().equals(purchase.getSku())) {
                                                result.setPurchase(purchase);
                                                purchaseNow = true;
                                                ThirdPartyStatistic.uploadPurchase(
                                                        SubscribeManager.this.context,
                                                        purchase.getSku(),
                                                        purchase.getOrderId(),
                                                        sku.getSkuType());
                                                SubscribeStatistic.uploadPurchaseResult(
                                                        SubscribeManager.this.context,
                                                        "1",
                                                        sku.getProductId(),
                                                        sku.getSkuType(),
                                                        String.valueOf(purchaseResult.getResponseCode().code),
                                                        request.getSceneId() +
                                                                (request.getSubScene() == null ? "" : ("_" +
                                                                        request.getSubScene())),
                                                        "2." + bean.getCustomStyleId(),
                                                        purchase.getOrderId(),
                                                        abGroup);
                                                break;
                                            }
                                        }
                                    }
                                    // The callback fires after this query even when it finds no
                                    // matching purchase, in which case no purchase is attached to
                                    // the result.
                                    if (!purchaseNow) {
                                        PurchaseQuery.queryPurchases(context,
                                                new QueryPurchasesListener() {
                                                    @Override
                                                    public void onQueryPurchasesFinished(
                                                            PurchaseResult purchaseResult) {
                                                        if (purchaseResult.getPurchases() != null) {
                                                            for (Purchase purchase :
                                                                    purchaseResult.getPurchases()) {
                                                                if (sku.getProductId().equals(
                                                                        purchase.getSku())) {
                                                                    result.setPurchase(purchase);
                                                                    ThirdPartyStatistic.uploadPurchase(
                                                                            SubscribeManager.this.context,
                                                                            purchase.getSku(),
                                                                            purchase.getOrderId(),
                                                                            sku.getSkuType());
                                                                    SubscribeStatistic.uploadPurchaseResult(
                                                                            SubscribeManager.this.context,
                                                                            "1",
                                                                            sku.getProductId(),
                                                                            sku.getSkuType(),
                                                                            String.valueOf(
                                                                                    purchaseResult
                                                                                            .getResponseCode().code),
                                                                            request.getSceneId() +
                                                                                    (request.getSubScene() ==
                                                                                            null ?
                                                                                            "" : ("_" +
                                                                                            request.getSubScene())),
                                                                            "2." + bean.getCustomStyleId(),
                                                                            purchase.getOrderId(),
                                                                            abGroup);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!isCallBack[0]) {
                                                            callback.onResult(result);
                                                            isCallBack[0] = true;
                                                        }
                                                    }
                                                });
                                    } else {
                                        if (!isCallBack[0]) {
                                            callback.onResult(result);
                                            isCallBack[0] = true;
                                        }
                                    }
                                } else {
                                    SubscribeStatistic.uploadPurchaseResult(
                                            SubscribeManager.this.context,
                                            "2", sku.getProductId(), sku.getSkuType(),
                                            String.valueOf(purchaseResult.getResponseCode().code),
                                            request.getSceneId() +
                                                    (request.getSubScene() != null ? ("_" + request.getSubScene()) :
                                                            ""),
                                            "2." + bean.getCustomStyleId(),
                                            "",
                                            abGroup);
                                    if (!isCallBack[0]) {
                                        callback.onResult(result);
                                        isCallBack[0] = true;
                                    }
                                }
                            }

                            @Override
                            public void onQueryPurchasesFinished(PurchaseResult purchaseResult) {
                                LogUtils.info(
                                        "onBuyClick -> onQueryPurchasesFinished");
                                // Only BILLING_UNAVAILABLE is forwarded from a purchase query
                                // here; other results are ignored by this listener.
                                if (purchaseResult.getResponseCode() ==
                                        StatusCode.BILLING_UNAVAILABLE) {
                                    SubscribeResult cr = new SubscribeResult(purchaseResult.getResponseCode());
                                    callback.onResult(cr);
                                }
                            }
                        };
                // Each click replaces the per-click manager, destroying the previous one first, so
                // at most one exists at a time and it carries the newest click's listener.
                if (billingHolder[0] == null) {
                    // create
                    billingHolder[0] =
                            new BillingManager(activity, publicKey, builder);
                } else {
                    // update build
                    billingHolder[0].destroy();
                    billingHolder[0] = null;
                    billingHolder[0] =
                            new BillingManager(activity, publicKey, builder);
                }

            }

            // The exit code is the close button type for CLOSE_BUTTON, "5" for back and "6" for
            // home; any other value leaves it null. When a per-click manager exists, it is
            // destroyed and the shared billing is rebuilt through initBilling with the application
            // context, which also re-runs the stored-order uploads.
            @Override
            public void onExit(SubscribeScene request,
                    ExitType type) {
                LogUtils.info("ICustomEvent#onExit" + type.toString());
                String skuId = null;
                switch (type) {
                    case CLOSE_BUTTON:
                        skuId = String.valueOf(subscribeData.getCloseButtonType());
                        break;
                    case BACK_BUTON:
                        skuId = "5";
                        break;
                    case HOME_BUTTON:
                        skuId = "6";
                        break;
                }
                SubscribeStatistic.uploadExit(
                        context,
                        skuId,
                        request.getSceneId() +
                                (request.getSubScene() == null ? "" : ("_" + request.getSubScene())),
                        "2." + bean.getCustomStyleId(),
                        abGroup,
                        getSkuParam(subscribeData)
                );
                if (billingHolder[0] != null) {
                    billingHolder[0].destroy();
                    billingHolder[0] = null;
                    initBilling(context.getApplicationContext(), publicKey, null);
                }
            }
        };
    }
}
