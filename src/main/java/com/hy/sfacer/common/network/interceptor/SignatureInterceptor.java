/*
 * Signs requests to the main and extra hosts with an HMAC over method, path, query and body, and
 * sends the hex digest in X-Signature. A non-empty body is then replaced by its encrypted form,
 * using the key DecryptInterceptor uses for that host's responses. Requests to other hosts, or
 * ones already carrying X-Signature, go straight through.
 */
package com.hy.sfacer.common.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.hy.sfacer.common.network.ApiClient;
import com.hy.sfacer.common.network.crypto.HexEncoder;
import com.hy.sfacer.common.network.crypto.HmacUtil;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.CryptoUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Interceptor signature header
 */
public class SignatureInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl url = request.url();

        Logger.logVerbose("SignatureInterceptor", "befort signature intercept: " + url.toString());

        // && binds tighter than ||, so the request is skipped when its URL is neither a main nor
        // an extra host, or when X-Signature is already set.
        if ((!ApiClient.isFaccoreUrl(url.toString()))&&(!ApiClient.isCstUrl(url.toString()))
                || request.header("X-Signature") != null) {
            return chain.proceed(request);
        }
        Logger.logVerbose("SignatureInterceptor", "Signature intercept take" + url);

        String payload = bodyToString(request.method(), request.body());


        // Four newline-joined parts; e.g. a POST to /v1/face?x=1 with body {"a":1} gives POST,
        // /v1/face, x=1 and {"a":1} on separate lines.
        String signSrc = request.method().toUpperCase()
                + "\n" + buildPath(url) + "\n" + getQueryString(url) + "\n" + payload;

        Logger.logWarnArgs("SignatureInterceptor", "intercept body: signature payload->" + payload);
        Logger.logWarnArgs("SignatureInterceptor", "intercept body: signature signSrc->" + signSrc);


        // The signing key differs from the encryption key, and the signature covers the plaintext
        // payload, computed before encryption.
        String signature = HexEncoder.encode(HmacUtil.sign(getKey(url.toString()), signSrc));

        // try encrypt
        if (!TextUtils.isEmpty(payload)) {
            String encryptPayload = "";
            try {
                encryptPayload = CryptoUtils.encrypt(DecryptInterceptor.getKey(url.toString()), payload);
                Logger.logVerbose("SignatureInterceptor", String.format("intercept:加密:%s\n 解密:%s"
                        , encryptPayload, CryptoUtils.decryptBody(DecryptInterceptor.getKey(url.toString()), encryptPayload)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger.logWarnArgs("SignatureInterceptor", String.format("intercept:encrypt body:%s", encryptPayload));
            // The new body keeps the original content type but holds the encrypted text; .post()
            // keeps the method as POST, since only POST bodies produce a payload.
            RequestBody body = RequestBody.create(request.body().contentType(), encryptPayload);

            request = request.newBuilder()
                    .header("X-Signature", signature)
                    .post(body)
                    .build();

        } else {
            // Requests without a payload keep their body and only gain the header.
            request = request.newBuilder()
                    .header("X-Signature", signature)
                    .build();
        }

        return chain.proceed(request);
    }

    /**
     * Extra hosts get their own signing key, and every other URL uses the main one.
     */
    private String getKey(String url){
        String key;
        if(ApiClient.isCstUrl(url)){
            key = "<SIGN_KEY_EXTRA>";
        }else{
            key = "<SIGN_KEY_MAIN>";
        }
        Log.d("SignatureInterceptor","sss getKey");
        return key;
    }
    /**
     * Only POST bodies are read: the body is written into a buffer and decoded with the content
     * type's charset, or UTF-8 if none is given. Other methods, and any failure while reading,
     * give null.
     */
    private String bodyToString(String method, RequestBody body) {
        if ("post".equalsIgnoreCase(method)) {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                String content = buffer.readString(charset);

                return content;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Joins the decoded path segments, each after a slash, e.g. [v1, face] gives /v1/face; a
     * trailing slash adds an empty segment, giving /v1/face/.
     */
    private String buildPath(HttpUrl url) {
        StringBuilder builder = new StringBuilder();
        for (String p : url.pathSegments()) {
            builder.append("/").append(p);
        }

        return builder.toString();
    }

    /**
     * Returns the decoded query, or an empty string when the URL has none, which leaves the sign
     * source's third line empty.
     */
    private String getQueryString(HttpUrl url) {
        String queryString = url.query();

        return queryString == null ? "" : queryString;
    }
}
