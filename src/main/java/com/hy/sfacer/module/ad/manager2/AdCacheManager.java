/*
 * Process-wide store of loaded ads and in-flight request flags, shared by every AdSlot through
 * getInstance. Ads are grouped per slot id in a CacheBucket and keyed inside it by request key;
 * request flags live in a flat map keyed by slot id and request key joined with an underscore. All
 * maps are plain HashMaps with no locking.
 */
package com.hy.sfacer.module.ad.manager2;

import com.hy.sfacer.module.ad.manager2.model.CacheBucket;
import com.hy.sfacer.module.ad.result.AdResult;
import com.hy.sfacer.module.ads2.AdCore;

import java.util.HashMap;
import java.util.Map;

public class AdCacheManager {

    private Map<String, CacheBucket> adCaches = new HashMap<>();

    private Map<String, Boolean> requestingFlags = new HashMap<>();
    private Map<String, AdSlot> slots = new HashMap<>();

    public static AdCacheManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * A result stored under an existing request key replaces the earlier one; the bucket for a
     * slot is created on its first cached ad.
     */
    public void cacheAd(String slotId, String requestKey, AdResult adResult) {
        if (adCaches.containsKey(slotId) && adCaches.get(slotId) != null) {
            adCaches.get(slotId).entries.put(requestKey, adResult);
            AdCore.logDebug(slotId, "有缓存", "条数：", adCaches.get(slotId).entries.size());
        } else {
            Map<String, AdResult> entries = new HashMap<>();
            entries.put(requestKey, adResult);
            adCaches.put(slotId, new CacheBucket(entries));
        }
    }

    public boolean isRequesting(String adPosition, String requestKey) {
        if (requestingFlags == null) {
            return false;
        }
        // Example: slot "home" with request key "0" gives the flag key "home_0".
        String key = adPosition + "_" + requestKey;
        boolean isRequesting;
        // An unknown key is recorded as false, so it reads as not requesting until setRequesting
        // marks it.
        if (!requestingFlags.containsKey(key) || requestingFlags.get(key) == null) {
            requestingFlags.put(key, false);
            isRequesting = false;
        } else {
            isRequesting = requestingFlags.get(key);
        }
        AdCore.logDebug(adPosition, "是否请求中：", this, requestKey, isRequesting);
        return isRequesting;
    }

    public void setRequesting(String adPosition, String requestKey) {
        String key = adPosition + "_" + requestKey;
        requestingFlags.put(key, true);
    }

    public void clearRequesting(String adPosition, String requestKey) {
        String key = adPosition + "_" + requestKey;
        requestingFlags.put(key, false);
    }

    public void removeCache(String adPosition, String requestKey) {
        CacheBucket cacheBucket = adCaches.get(adPosition);
        Map<String, AdResult> entryMap = cacheBucket != null ? cacheBucket.entries : null;
        if (entryMap != null) {
            entryMap.remove(requestKey);
        }
    }


    /**
     * Expired results stay in the map but are treated as absent, so callers get null and may
     * request again.
     */
    public AdResult getCachedAd(String adPosition, String requestKey) {
        CacheBucket cacheBucket = adCaches.get(adPosition);
        Map<String, AdResult> entryMap = cacheBucket != null ? cacheBucket.entries : null;
        if (entryMap != null) {
            AdResult result = entryMap.get(requestKey);
            if (result != null && !result.isExpired()) {
                AdCore.logDebug(adPosition, "有缓存");
                return result;
            }
        }
        AdCore.logDebug(adPosition, "没有缓存");
        return null;
    }


    public void removeSlot(String slotId) {
        slots.remove(slotId);
    }

    /**
     * Holder idiom: the instance is built when this class is first initialised, which the JVM does
     * once, on the first getInstance call.
     */
    static class InstanceHolder {
        static final AdCacheManager instance = new AdCacheManager();
    }
}
