/*
 * Decrypts response bodies the server flags with a Server-Encrypt header of true, using a per-host
 * key; unflagged responses pass through unchanged. SignatureInterceptor uses the static getKey to
 * encrypt request bodies, so both directions share one key per host.
 */
package com.hy.sfacer.common.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.hy.sfacer.common.network.ApiClient;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.CryptoUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DecryptInterceptor implements Interceptor {

    /**
     * The constructor overwrites this with ApiClient's value from getKey for the service's base
     * URL.
     */
    public String key = "<CRYPT_KEY_MAIN>";
    public DecryptInterceptor(String key){
        this.key = key;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request req = chain.request();
        Response resp = chain.proceed(req);
        String flag = resp.header("Server-Encrypt");
        // The match ignores case, so "TRUE" also triggers decryption; a missing header or any
        // other value returns the response as is.
        if (TextUtils.isEmpty(flag) || !"true".equalsIgnoreCase(flag)) {
            return resp;
        }

        Logger.logDebugArgs("DecryptInterceptor", String.format("intercept:需要对内容进行解密"));

        ResponseBody body = resp.body();
        // string() consumes the body, so the response is rebuilt with a new body holding the
        // decrypted text and the original content type.
        String oldBody = body.string();

        Logger.logWarnArgs("DecryptInterceptor", String.format("intercept:before decrypt %s", oldBody));
        String newBody = CryptoUtils.decrypt(key, oldBody);
        Logger.logWarnArgs("DecryptInterceptor", String.format("intercept:after decrypt %s", newBody));
        return resp.newBuilder()
                .body(ResponseBody.create(body.contentType(), newBody))
                .build();
    }
    public static String getKey(String url){
        String key;
        if(ApiClient.isCstUrl(url)){
            key = "<CRYPT_KEY_EXTRA>";
        }else{
            key = "<CRYPT_KEY_MAIN>";
        }
        Log.d("DecryptInterceptor","ddd getKey");
        return key;
    }
}
