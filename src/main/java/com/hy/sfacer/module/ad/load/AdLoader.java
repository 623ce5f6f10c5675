/*
 * Ad loader variant whose load step requests nothing and instead hands control straight to the
 * base class's timeout notification.
 */
package com.hy.sfacer.module.ad.load;

import android.content.Context;

import com.hy.sfacer.module.ad.base.AdEventListener;
import com.hy.sfacer.module.ad.request.AdRequestConfig;

/**
 * Shares its simple name with the class it extends, so the superclass has to be written fully
 * qualified.
 */
public class AdLoader extends com.hy.sfacer.module.ad.base.AdLoader {

    public AdLoader(AdEventListener eventListener, AdRequestConfig adRequestConfig) {
        super(eventListener, adRequestConfig);
    }

    @Override
    protected void doLoad(Context context) {
        notifyTimeout();
    }
}
