// Stand-in for the Xiaomi ad SDK's HTTP answer (com.miui.zeus.utils.http.e): the status code and
// the parsed model (null when the body did not parse).
package com.miui.zeus.utils.http;

public class e<T> {
    public final int code;
    public final T result;

    public e(int code, T result) {
        this.code = code;
        this.result = result;
    }
}
