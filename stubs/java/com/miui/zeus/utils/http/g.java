// Stand-in for the Xiaomi ad SDK's HTTP task (com.miui.zeus.utils.http.g): connect() builds the
// subclass's request, sends it with OkHttp (POST as a form, the app key and token as form fields)
// and parses the body with the subclass.
package com.miui.zeus.utils.http;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class g<T extends f> {
    protected final String mUrl;
    protected Context mContext;

    public g(String url) {
        mUrl = url;
    }

    protected abstract String getTagPrefix();

    protected abstract HttpRequest buildHttpRequest();

    protected abstract T parseHttpResponse(String responseStr);

    public String getFullTag() {
        return getTagPrefix() + "-" + mUrl;
    }

    public e<T> connect(Context context, String appKey, String appToken) throws IOException {
        mContext = context;
        HttpRequest request = buildHttpRequest();
        if (request == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.method == HttpRequest.Method.POST) {
            FormBody.Builder form = new FormBody.Builder().add("appKey", appKey).add("appToken", appToken);
            for (Map.Entry<String, String> p : request.params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            builder.post(form.build());
        }
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return new e<>(response.code(), parseHttpResponse(response.body().string()));
        }
    }
}
