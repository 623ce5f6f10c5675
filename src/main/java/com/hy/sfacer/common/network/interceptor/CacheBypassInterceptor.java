/*
 * Passes every request on unchanged by rebuilding it as an identical copy before proceeding down
 * the OkHttp chain.
 */
package com.hy.sfacer.common.network.interceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class CacheBypassInterceptor implements Interceptor {

    // 以原样重建请求后继续执行
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().build());
    }
}
