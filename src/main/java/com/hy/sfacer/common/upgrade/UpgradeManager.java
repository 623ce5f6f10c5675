/*
 * Fetches the latest app version from a remote version service and publishes the outcome.
 * requestVersion sends an asynchronous OkHttp GET, and its callback parses the JSON body into
 * VersionInfo. The result then goes to onVersionLoaded, onRequestFailed or onRequestException.
 * Each of these updates the stored versionInfo, notifies the weakly held UpgradeListener and posts
 * a TaggedValue on the EventBus: tag 0 with the data on success, tag 1 otherwise. Until a version
 * has loaded, a network error registers the singleton with NetworkMonitorManager so that the next
 * connection retries the request.
 */
package com.hy.sfacer.common.upgrade;

import com.cs.base.utils.LocaleUtils;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.data.wrapper.TaggedValue;
import com.hy.sfacer.common.init.NetworkMonitorManager;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.AppConstants;
import com.hy.sfacer.utils.DeviceUtils;
import com.hy.sfacer.utils.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpgradeManager implements NetworkMonitorManager.NetworkListener {

    /**
     * Lazily created by getInstance; the constructor is private, so this is the only instance.
     */
    private static UpgradeManager instance;
    /**
     * Held weakly so the manager does not keep its listener alive; notifications are skipped once
     * the referent is collected.
     */
    private WeakReference<UpgradeListener> listener;
    private VersionInfo versionInfo;
    /**
     * Set once a valid response arrives; after that, onRequestException no longer registers for
     * network retries.
     */
    private boolean versionLoaded = false;
    /**
     * True from the start of requestVersion until its callback finishes; it is read and written
     * from both the caller's thread and the OkHttp callback thread.
     */
    private boolean requesting = false;

    private UpgradeManager() {
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check keeps two threads that both saw null from creating two instances.
     */
    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    public void requestVersion() {

        // Drops repeat calls while a request is in flight, for example a network-connected event
        // that arrives during a pending request.
        if (requesting) {
            return;
        }
        requesting = true;

        int versionCode = Integer.parseInt(DeviceUtils.getVersionCode(SFaceApplication.getContext()));
        String channel = AppConstants.getChannel();
        // Country is upper-cased before it goes into the query, so "us" becomes "US".
        String country = LocaleUtils.getCountry(SFaceApplication.getContext(), true).toUpperCase();
        String language = LocaleUtils.getLanguage(SFaceApplication.getContext());
        String url = String.format("http://version.app-service.example/api/v1/product/versions?product_id=1664&version_number=%d&channel=%s&country=%s&lang=%s",
                Integer.valueOf(versionCode), channel, country, language);
        Logger.logDebugArgs("UpgradeManager", "url = " + url);

        Request request = new Request.Builder()
                .url(url)
                .build();

        // enqueue returns at once; the callbacks below run on an OkHttp worker thread, not on the
        // caller's thread.
        new OkHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Logger.logDebugArgs("UpgradeManager", e.getMessage());
                        onRequestException();
                        requesting = false;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful() && response.body() != null) {
                            Logger.logDebugArgs("UpgradeManager", "response = " + response);
                            try {
                                String body = response.body().string();
                                Logger.logDebugArgs("UpgradeManager", "body = " + body);
                                VersionInfo versionInfo = new com.google.gson.Gson().fromJson(body, VersionInfo.class);
                                // A null parse result, as from an empty body, or a version_number
                                // of 0 counts as a failure rather than a loaded version.
                                if (versionInfo != null && versionInfo.getVersionNumber() != 0) {
                                    onVersionLoaded(versionInfo);
                                } else {
                                    //TODO 结果解析失败
                                    onRequestFailed();
                                }
                            } catch (Exception e) {
                                //TODO 结果解析失败
                                onRequestFailed();
                                e.printStackTrace();
                            }
                        } else {
                            //TODO 请求结果有误
                            onRequestFailed();
                        }
                        // Reached on every response path, including parse exceptions, because the
                        // catch block does not rethrow.
                        requesting = false;
                    }
                });
    }

    /**
     * Stores the result and stops listening for connectivity, since no retry is needed. It then
     * notifies the listener and posts tag 0 carrying the version info.
     */
    private void onVersionLoaded(VersionInfo versionInfo) {
        Logger.logDebugArgs("UpgradeManager", "request version reqSuccess");
        this.versionInfo = versionInfo;
        versionLoaded = true;
        NetworkMonitorManager.getInstance(SFaceApplication.getContext()).removeListener(this);
        if (listener != null && listener.get() != null) {
            listener.get().onRequestSuccess();
        }
        EventBus.post(new TaggedValue(0, this.versionInfo));
    }

    /**
     * Used for non-2xx responses, missing bodies and unparsable JSON. It clears any earlier
     * version info and posts tag 1; unlike a network error, it schedules no retry.
     */
    private void onRequestFailed() {
        Logger.logDebugArgs("UpgradeManager", "request version null reqFail");
        this.versionInfo = null;
        if (listener != null && listener.get() != null) {
            listener.get().onRequestFailed();
        }

        EventBus.post(new TaggedValue(1));
    }

    /**
     * Handles transport errors from onFailure. While no version has loaded, it registers for
     * connectivity callbacks so that onNetworkConnected calls requestVersion again. It posts the
     * same tag 1 as a failed response.
     */
    private void onRequestException() {
        Logger.logDebugArgs("UpgradeManager", "request version reqException");
        this.versionInfo = null;
        if (!versionLoaded) {
            NetworkMonitorManager.getInstance(SFaceApplication.getContext()).addListener(this);
        }
        if (listener != null && listener.get() != null) {
            listener.get().onRequestException();
        }

        EventBus.post(new TaggedValue(1));
    }

    /**
     * Null until a valid response loads, and reset to null by any later failure or exception.
     */
    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public boolean isRequesting() {
        return requesting;
    }

    @Override
    public void onWifiConnected() {
        Logger.logDebugArgs("UpgradeManager", "onWifiActive");
    }

    @Override
    public void onMobileConnected() {
        Logger.logDebugArgs("UpgradeManager", "onMobileNetworkActive");
    }

    /**
     * The only connectivity event that acts: it retries the request, and the requesting flag keeps
     * the retry from overlapping one already running.
     */
    @Override
    public void onNetworkConnected() {
        Logger.logDebugArgs("UpgradeManager", "onNetworkActive");
        requestVersion();
    }

    @Override
    public void onNetworkDisconnected() {
        Logger.logDebugArgs("UpgradeManager", "onNetworkDown");
    }

    public interface UpgradeListener {

        void onRequestSuccess();

        void onRequestFailed();

        void onRequestException();
    }
}
