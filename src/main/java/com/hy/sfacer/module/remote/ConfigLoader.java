/*
 * Asks ConfigClient for a config map for an app ID, using the application context and the client
 * ID from ClientUtils.
 */
package com.hy.sfacer.module.remote;

import android.content.Context;

import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.utils.ClientUtils;
import com.sdk.core.Callback;
import com.sdk.core.error.ArgumentException;
import com.sdk.core.error.CallbackException;
import com.sdk.core.error.ConfigException;
import com.sdk.core.error.ContextException;
import com.sdk.service.api.ConfigClient;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ConfigLoader {

    /**
     * Holds the caller's callback only through a WeakReference, so a pending fetch does not keep
     * it alive. If it has been collected when a result arrives, the result is dropped without
     * notice.
     */
    private static class WeakCallback implements Callback<Map<String, String>> {

        private WeakReference<Callback<Map<String, String>>> callbackRef;

        private WeakCallback(Callback<Map<String, String>> callback) {
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onSuccess(Map<String, String> data) {
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onSuccess(data);
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onFailure(e);
            }
        }
    }

    /**
     * The four checked exceptions from fetch are printed and swallowed. In that case the callback
     * is never invoked, so callers cannot tell a failed start from a pending fetch.
     */
    public static void loadConfig(String appId, Callback<Map<String, String>> callback) {
        Context context = SFaceApplication.getInstance().getApplicationContext();
        // The caller must keep its own strong reference to callback until the result arrives,
        // since this wrapper keeps only a weak one.
        final WeakCallback weakCallback = new WeakCallback(callback);
        try {
            ConfigClient.fetch(context, appId, ClientUtils.getClientId(context), weakCallback);
        } catch (ContextException e) {
            e.printStackTrace();
        } catch (ArgumentException e) {
            e.printStackTrace();
        } catch (CallbackException e) {
            e.printStackTrace();
        } catch (ConfigException e) {
            e.printStackTrace();
        }
    }

}
