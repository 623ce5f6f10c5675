/*
 * Singleton entry point that runs a list of request configs through a new AdRequestExecutor per
 * call and returns whether the run succeeded.
 */
package com.hy.sfacer.module.ads2;

import com.hy.sfacer.module.ads2.request.AdRequestCallback;
import com.hy.sfacer.module.ads2.request.AdRequestConfig;
import com.hy.sfacer.module.ads2.request.AdRequestExecutor;

import java.util.List;

public class AdRequester {

    public static AdRequester getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean requestAd(List<AdRequestConfig> requestConfigList, AdRequestCallback callback) {
        boolean isSucceed = false;
        // Returns false without executing if either argument is null.
        if (requestConfigList != null && callback != null) {
            AdRequestExecutor excutor = new AdRequestExecutor();
            try {
                isSucceed = excutor.execute(requestConfigList, callback);
            } catch (Exception e) {
                // Any exception from the executor is logged under the callback's tag and turned
                // into false.
                AdCore.logError(callback.tag, e, "request ad exception");
                return isSucceed;
            }
        }
        return isSucceed;
    }

    /**
     * Holder class, so INSTANCE is created on first access to getInstance under the JVM's
     * class-initialization locking.
     */
    static class InstanceHolder {
        static final AdRequester INSTANCE = new AdRequester();
    }
}
