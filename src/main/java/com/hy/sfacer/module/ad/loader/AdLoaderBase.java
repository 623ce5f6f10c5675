/*
 * Maps position names to lazily created AdSlot objects and routes the AdCore entry points to them.
 * showInterstitial and onPreload first ask the subclass's onPrepare hook and return false if it
 * refuses; showBanner and isAdReady skip that hook. An Activity passed in is stored in the slot's
 * Options, where later requests and shows use it as their context.
 */
package com.hy.sfacer.module.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.hy.sfacer.module.ad.manager2.AdSlot;
import com.hy.sfacer.module.ads2.AdCore;

import java.util.HashMap;
import java.util.Map;

public abstract class AdLoaderBase extends AdCore {


    /**
     * Built on the first getSlot call; each position keeps one slot, reused so its options and
     * cache key persist between calls.
     */
    private Map<String, AdSlot> slots;


    @Override
    public boolean showInterstitial(String position, Context ctx) {
        if (!onPrepare(ctx, position)) {
            return false;
        }

        AdSlot slot = getSlot(position);
        if (ctx instanceof Activity) {
            AdSlot.Options options = slot.getOptions();
            if (options == null) {
                options = new AdSlot.Options();
                slot.setOptions(options);
            }

            // setActivity returns the same Options object, so this setOptions only reassigns it.
            slot.setOptions(options.setActivity((Activity) ctx));
        }

        // loadAd starts a request if the slot's rules allow it rather than showing anything; the
        // result says whether a request was started.
        return slot.loadAd();
    }

    @Override
    public boolean onPreload(Context context, String position) {
        if (!onPrepare(context, position)) return false;

        AdSlot slot = getSlot(position);
        return slot.isReadyToRequest();
    }

    @Override
    public boolean isAdReady(String position) {
        return getSlot(position).hasCachedAd();
    }

    public AdSlot getSlot(String position) {
        if (slots == null) {
            slots = new HashMap<>();
        }

        if (slots.get(position) == null) {
            slots.put(position, new AdSlot(position));
        }

        return slots.get(position);
    }


    @Override
    public boolean showBanner(String position, ViewGroup container
            , final Activity activity, boolean clearCache) {
        AdSlot slot = getSlot(position);
        AdSlot.Options options = slot.getOptions();
        if (options == null) {
            options = new AdSlot.Options();
            slot.setOptions(options);
        }
        if (activity != null) {
            options.setActivity(activity);
        }

        options.setClearCache(clearCache);
        return slot.showAdInGroup(container);
    }

}
