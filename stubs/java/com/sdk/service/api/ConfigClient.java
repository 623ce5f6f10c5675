// Stand-in for the vendor's key/value config service client (com.sdk.service.api.ConfigClient).
// fetch() asks the config host over HTTP (OkHttp), like the app's other requests:
//   GET http://config.example/config?app_id=<appId>&client_id=<clientId>
// and expects 200 with a JSON object {"configs": {"<key>": "<string value>", ...}}. The values
// reach the callback as a Map on the main thread; a failed request, another status or a body
// without "configs" reaches onFailure.
package com.sdk.service.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sdk.core.Callback;
import com.sdk.core.error.ArgumentException;
import com.sdk.core.error.CallbackException;
import com.sdk.core.error.ConfigException;
import com.sdk.core.error.ContextException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ConfigClient {
    public static final String CONFIG_URL = "http://config.example/config";
    private static final OkHttpClient client = new OkHttpClient();

    public static void fetch(Context context, String appId, String clientId,
            final Callback<Map<String, String>> callback)
            throws ContextException, ArgumentException, CallbackException, ConfigException {
        if (context == null) {
            throw new ContextException("context is null");
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(clientId)) {
            throw new ArgumentException("appId and clientId are required");
        }
        if (callback == null) {
            throw new CallbackException("callback is null");
        }
        HttpUrl base = HttpUrl.parse(CONFIG_URL);
        if (base == null) {
            throw new ConfigException("bad config url " + CONFIG_URL);
        }
        HttpUrl url = base.newBuilder().addQueryParameter("app_id", appId)
                .addQueryParameter("client_id", clientId).build();
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Map<String, String> values = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("config answered " + response.code());
                    }
                    JSONObject configs = new JSONObject(response.body().string()).getJSONObject("configs");
                    values = new HashMap<>();
                    for (Iterator<String> it = configs.keys(); it.hasNext(); ) {
                        String key = it.next();
                        values.put(key, configs.getString(key));
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                final Map<String, String> result = values;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onFailure(failure);
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                });
            }
        });
    }
}
