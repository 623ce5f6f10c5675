/*
 * Logs each request's URL and headers, then the response URL, elapsed time, headers, status code
 * and message; both request and response pass through unchanged.
 */
package com.hy.sfacer.common.network.interceptor;

import com.hy.sfacer.debug.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        // chain.connection() is null for interceptors added with addInterceptor, which is how
        // ApiClient registers this one.
        Logger.logWarnArgs("LoggingInterceptor", "**** intercept Sending :**** \n " + String.format("Sending request \n %s \n on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // Elapsed nanoseconds divided by 1e6 give milliseconds, e.g. 12,345,678 ns prints as
        // 12.3ms.
        Logger.logWarnArgs("LoggingInterceptor", "#### intercept Received: #### \n " + String.format("Received response for \n %s \n in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        Logger.logFormat("LoggingInterceptor", "intercept: code:" + response.code() + " message: " + response.message());

        return response;
    }
}
