package com.hy.sfacer.common.network.interceptor;

import com.hy.sfacer.debug.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.a();

        long t1 = System.nanoTime();
        Logger.logWarnArgs("LoggingInterceptor", "**** intercept Sending :**** \n " + String.format("Sending request \n %s \n on %s%n%s",
                request.a(), chain.b(), request.c()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        Logger.logWarnArgs("LoggingInterceptor", "#### intercept Received: #### \n " + String.format("Received response for \n %s \n in %.1fms%n%s",
                response.a().a(), (t2 - t1) / 1e6d, response.g()));

        Logger.logFormat("LoggingInterceptor", "intercept: code:" + response.c() + " message: " + response.e());

        return response;
    }
}
