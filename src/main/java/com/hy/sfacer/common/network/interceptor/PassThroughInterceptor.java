/*
 * Rebuilds the request without changes and forwards it, so requests and responses leave exactly as
 * they arrived.
 */
package com.hy.sfacer.common.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PassThroughInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request req = chain.request();
        req = req.newBuilder()
                .build();

        return chain.proceed(req);
    }
}
