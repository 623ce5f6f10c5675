/*
 * Builds Retrofit instances that decode JSON with Gson and return RxJava2 call adapters, over an
 * OkHttp client that signs and encrypts outgoing requests and decrypts flagged responses. Every
 * createService call builds a fresh Gson and OkHttpClient, and the decryption key is chosen from
 * the base URL, so each host gets its own key. The static URL checks here decide which requests
 * the interceptors touch, so the host strings in getDefaultService, ServiceLocator and these
 * checks must stay in step.
 */
package com.hy.sfacer.common.network;

import com.amazonaws.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.hy.sfacer.common.network.interceptor.DecryptInterceptor;
import com.hy.sfacer.common.network.interceptor.LoggingInterceptor;
import com.hy.sfacer.common.network.interceptor.PassThroughInterceptor;
import com.hy.sfacer.common.network.interceptor.SignatureInterceptor;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.model.QuizDTO;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.common.settings.PathConfig;
import com.hy.sfacer.debug.DebugConfig;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class ApiClient {

    /**
     * JVM class initialisation builds INSTANCE exactly once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private ApiClient() {
    }


    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.INSTANCE;
    }

    /**
     * DebugConfig chooses between the alternate and the normal main host. A new Retrofit is built
     * on every call, so callers keep the result, as ServiceLocator does.
     */
    public Retrofit getDefaultService() {
        String baseUrl = DebugConfig.isFeatureOn() ? "http://main-alt.example" : "http://main.example";
        return createService(baseUrl);
    }

    public Retrofit createService(String baseUrl) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Picks the concrete quiz class from the "type" field
        gsonBuilder.registerTypeAdapter((new TypeToken<QuizDTO>() {
        }).getType(), new JsonDeserializer<QuizDTO>() {
            @Override
            public QuizDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return readQuiz(json, typeOfT, context);
            }

            public QuizDTO readQuiz(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Each quiz JSON must be an object with a string "type" field. A non-object throws
                // IllegalStateException, and a missing field throws NullPointerException, before
                // Gson is asked for the concrete class.
                return context.deserialize(json, QuizDTO.getQuizClass(json.getAsJsonObject().get("type").getAsString()));
            }
        });

        // Picks the concrete report class from the "module" field
        gsonBuilder.registerTypeAdapter((new TypeToken<BaseDTO>() {
        }).getType(), new JsonDeserializer<BaseDTO>() {
            @Override
            public BaseDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return readReport(json, typeOfT, context);
            }

            public BaseDTO readReport(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Same dispatch as readQuiz, but on the "module" field through
                // ReportTypes.classForType, with the same object-with-string-field requirement.
                return context.deserialize(json, ReportTypes.classForType(json.getAsJsonObject().get("module").getAsString()));
            }
        });

        // Extra hosts get their own decryption key, and every other base URL uses the main key.
        String key = DecryptInterceptor.getKey(baseUrl);

        Gson gson = gsonBuilder.create();
        return new Retrofit.Builder().baseUrl(baseUrl).client(createHttpClient(key))
                .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

    }

    private OkHttpClient createHttpClient(String key) {
        // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP cache in the shared cache directory.
        int cacheSize = 10 * 1024 * 1024;
        File cacheDirectory = new File(PathConfig.Dirs.CACHE_DIR);
        Cache cache = new Cache(cacheDirectory, cacheSize);
        // Interceptors see the request in the order added and the response in reverse. Signing and
        // body encryption therefore run first, and DecryptInterceptor, nearest the network,
        // decrypts the response before logging or the caller see it.
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new PassThroughInterceptor())
                .addInterceptor(new DecryptInterceptor(key))
                .build();
    }

    /**
     * Splits on & and then on =, keeping only pairs with exactly one =; values are not
     * URL-decoded, and a repeated key keeps its last value. Example: "a=1&b&c=2=3" gives {a=1},
     * and blank input gives an empty map.
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> queryMap = new HashMap<String, String>(0);
        if (StringUtils.isBlank(query)) {
            return queryMap;
        }
        String[] pairs = query.split("&");
        for (int i = 0; i < pairs.length; i++) {
            String[] kv = pairs[i].split("=");
            if (kv.length == 2) {
                queryMap.put(kv[0], kv[1]);
            }
        }
        return queryMap;
    }

    /**
     * A substring match, so any URL containing either main host counts; SignatureInterceptor uses
     * it to choose what to sign.
     */
    public static boolean isFaccoreUrl(String url) {
        return url.contains("http://main.example")
                || url.contains("http://main-alt.example");
    }

    /**
     * The same substring test for the extra hosts; both interceptors use it to pick the extra
     * keys.
     */
    public static boolean isCstUrl(String url){
        return url.contains("http://extra.example")
                ||url.contains("http://extra-alt.example");
    }
}
