// Stand-in for the Xiaomi ad SDK's HTTP request (com.miui.zeus.utils.http.HttpRequest): a URL, a
// method and form parameters; g.connect sends it.
package com.miui.zeus.utils.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    public enum Method {
        GET, POST
    }

    final String url;
    Method method = Method.GET;
    final Map<String, String> params = new LinkedHashMap<>();

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest k(String url) {
        return new HttpRequest(url);
    }

    public void a(Method method) {
        this.method = method;
    }

    public void g(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return method + " " + url + " " + params;
    }
}
