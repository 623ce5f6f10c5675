/*
 * Fetches the ad A/B test configuration and stores it in UserSession. requestAbTest builds a
 * Retrofit client on the base URL from buildBaseUrl, picks one of three endpoints in createCall
 * and sends the URL-encoded query from buildParams asynchronously. The response body is passed
 * with getAbTestKey's key to an SDK routine, and that routine's result is parsed as JSON. On
 * status 200 the "datas.infos" object becomes an AdConfigBean that is saved together with its raw
 * text. buildBaseUrl, createCall and getAbTestKey branch on the same two SDK checks: the authority
 * URI and mProduct.g().
 */
package com.hy.sfacer.common.abtest;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cs.bd.subscribe.SubscribeManager;
import com.cs.bd.subscribe.client.Product;
import com.cs.bd.subscribe.data.SubscribeConfigStore;
import com.google.gson.Gson;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.ad.manager.AdConfigBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AdAbTestRequest {
    /**
     * Used to reach SubscribeManager, the SDK helpers and the package name for every request.
     */
    Context context;

    public AdAbTestRequest(Context context) {
        this.context = context;
    }

    /**
     * 发起 AB 测试请求
     */
    public void requestAbTest() {
        // A new Retrofit and OkHttp client are built on each call. Retrofit's baseUrl needs a URL
        // ending in "/", and the relative endpoint paths in AdAbTestApi resolve against it.
        Call<ResponseBody> adCall = createCall(new Retrofit.Builder()
                .baseUrl(buildBaseUrl())
                .client(createHttpClient())
                .build() // 创建Retrofit
                .create(AdAbTestApi.class) //获取api对象
        );
        // Start time for the elapsed time logged when the response arrives.
        final long startTime = System.currentTimeMillis();
        Logger.logWarnArgs("ad_ab", "start to request Subscribe AbTest.");
        /**
         * 调用call的 enqueue()方法进行异步请求(在Android中的异步请求，最终是交给callback的对应方法执行的)
         */
        adCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.logWarnArgs("ad_ab", "AbTest onResponse. use time:" + (System.currentTimeMillis() -    startTime));
                try {
                    // For a non-2xx response the body is null, so this throws and the outer catch
                    // only prints it; nothing is saved.
                    String str = new String(response.body().bytes());
                    String abTestStr = com.cs.bd.c.a.a.b_2.c(getAbTestKey(), str);
                    Logger.logWarnArgs("ad_ab", "Response Body:" + abTestStr);
                    JSONObject result = new JSONObject(abTestStr);
                    // Only a JSON status of 200 saves anything; any other status is ignored
                    // without logging.
                    if (result.optInt("status") == 200) {
                        try {
                            // A missing "datas" or "infos" throws here, and the inner catch logs
                            // it without saving.
                            JSONObject infos = result.getJSONObject("datas").getJSONObject("infos");
                            if (infos != null) {
                                AdConfigBean adConfigBean = new Gson().fromJson(infos.toString(), AdConfigBean.class);
                                //缓存从服务器获取到的广告配置项
                                UserSession.getInstance().saveAdConfig(adConfigBean, infos.toString());
                            }
                            Logger.logWarnArgs("ad_ab", "save config " + infos.toString());
                        } catch (Exception e) {
                            Logger.logThrowable("ad_ab", e, "fail");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.logThrowable("ad_ab", t, "Subscribe AbTest onFailure.");
            }
        });
    }

    /**
     * Endpoint choice: "cfg" when the SDK authority URI is set, otherwise "abtestcenter/cfg" when
     * mProduct.g() is true, otherwise "abtestcenter/config".
     */
    protected Call<ResponseBody> createCall(AdAbTestApi abtestApi) {
        Product mProduct = SubscribeManager.getInstance(context).getProduct();
        if (com.cs.bd.subscribe.h.b_2.a(context).a() != null) {
            return abtestApi.fetchCfg(this.buildParams());
        }
        if (mProduct.g()) {
            return abtestApi.fetchAbTestCfg(this.buildParams());
        }
        return abtestApi.fetchAbTestConfig(this.buildParams());
    }

    protected String buildBaseUrl() {
        Product mProduct = SubscribeManager.getInstance(context).getProduct();
        String baseUrl, scheme = null, host = null;
        Uri subscribeAuthorityUri = com.cs.bd.subscribe.h.b_2.a(context).a();
        if (subscribeAuthorityUri != null) {
            scheme = subscribeAuthorityUri.getScheme();
        }
        if (subscribeAuthorityUri != null) {
            host = subscribeAuthorityUri.getHost();
        }
        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) {
            baseUrl = scheme + "://control." + host + "/";
        } else if (mProduct.g()) {
            baseUrl = "https://abtest.example/";
        } else {
            // Used only when no usable authority exists and mProduct.g() is false; if the SDK call
            // throws, the base URL is empty.
            try {
                baseUrl = com.cs.bd.c.a.a.a_2.b("aHR0cDovL2FidGVzdC5nb2ZvcmFuZHJvaWQuY29tLw==", "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                baseUrl = "";
            }
        }

        Logger.logWarnArgs("ad_ab", "Subscribe AbTest request baseUrl：" + baseUrl);
        return baseUrl;
    }

    /**
     * Three GET endpoints with the same header and query map, joined relative to the base URL.
     */
    public interface AdAbTestApi {
        @Headers("Content-Type: application/json;charset=UTF-8")
        @GET("cfg")
        Call<ResponseBody> fetchCfg(@QueryMap Map<String, String> params);

        @Headers("Content-Type: application/json;charset=UTF-8")
        @GET("abtestcenter/config")
        Call<ResponseBody> fetchAbTestConfig(@QueryMap Map<String, String> params);

        @Headers("Content-Type: application/json;charset=UTF-8")
        @GET("abtestcenter/cfg")
        Call<ResponseBody> fetchAbTestCfg(@QueryMap Map<String, String> params);
    }

    protected Map<String, String> buildParams() {
        Product mProduct = SubscribeManager.getInstance(context).getProduct();
        SubscribeConfigStore mConfigStore = SubscribeManager.getInstance(context).getConfigStore();
        // 下面这些字段用于ab测试的请求地址，传送的时间参信息
        Map<String, String> params = new HashMap<>();
        // Every value must be non-null, because URLEncoder.encode throws on null and the catch
        // below then drops that key from the result.
        params.put("gzip", "0");
        params.put("cid", mProduct.a());
        // The entrance is "999" whenever the SDK is enabled; otherwise it is the product's own value.
        String entrance = SubscribeManager.getInstance(context).isEnabled() ? "999" : mProduct.f();
        params.put("entrance", entrance);
        params.put("cversion", "" + com.cs.bd.c.a.a_2.a(context));
        params.put("local", com.cs.bd.subscribe.h.e_2.b(context));
        // utm_source is put even when the buy channel is null, and such a key is then dropped
        // during encoding.
        params.put("utm_source", mConfigStore.getBuyChannelParams().getBuyChannel());

        if (mConfigStore.getBuyChannelParams().getBuyChannel() != null) {
            params.put("buychannel", mConfigStore.getBuyChannelParams().getBuyChannel());
        }

        if (mConfigStore.getBuyChannelParams().getUserFrom() != null) {
            params.put("user_from", "" + mConfigStore.getBuyChannelParams().getUserFrom());
        }

        params.put("cdays", String.valueOf(com.cs.bd.subscribe.a.a_2.a(context)));
        // "1" when the config store reports an upgrade, "2" otherwise.
        params.put("isupgrade", mConfigStore.isUpgrade() ? "1" : "2");
        params.put("aid", com.cs.bd.subscribe.h.e_2.a(context));
        params.put("pkgname", context.getPackageName());
        // Fixed sid for this request; ScoreAbTestRequest sends "791" with otherwise the same
        // parameters.
        params.put("sid", "693");
        Logger.logWarnArgs("ad_ab", "Subscribe AbTest request params：" + params.toString());
        Map<String, String> result = new HashMap<>();
        // Each value is URL-encoded as UTF-8, for example a space becomes "+". An entry whose
        // encoding throws is left out rather than sent raw.
        for (String key : params.keySet()) {
            String value = params.get(key);
            try {
                result.put(key, URLEncoder.encode(params.get(key), "UTF-8"));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the literal default key unless mProduct.g() is false and no authority URI is set. In
     * that case it returns the SDK call's result, or "" if that call throws.
     */
    protected String getAbTestKey() {
        String key = "AB_TEST_KEY_PLACEHOLDER";
        if (!SubscribeManager.getInstance(context).getProduct().g()
                && com.cs.bd.subscribe.h.b_2.a(context).a() == null) {
            try {
                key = com.cs.bd.c.a.a.a_2.b("Z29tb19hYnRlc3RfMTYxMjE2", "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                key = "";
            }
        }
        return key;
    }

    /**
     * Connect, read and write timeouts are 60 seconds each, and failed connections are retried.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return client;
    }
}
