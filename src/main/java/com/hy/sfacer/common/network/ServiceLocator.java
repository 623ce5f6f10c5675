/*
 * Lazily creates and caches one FaceApi on the main host and one HandApi on the extra host, using
 * double-checked locking on each API's class object. The debug host choice is read only at first
 * creation, so later DebugConfig changes do not affect these cached instances.
 */
package com.hy.sfacer.common.network;

import com.hy.sfacer.debug.DebugConfig;
import com.hy.sfacer.module.face.FaceApi;
import com.hy.sfacer.module.hand.HandApi;

public class ServiceLocator {


    static FaceApi faceApi;

    static HandApi endpointApi;

    public static FaceApi getFaceApi(){
        if (faceApi == null){
            synchronized (FaceApi.class){
                if (faceApi == null){
                    faceApi = ApiClient.getInstance().getDefaultService().create(FaceApi.class);
                }
            }
        }

        return faceApi;
    }

    public static HandApi getEndpointApi(){
        if (endpointApi == null){
            synchronized (HandApi.class){
                if (endpointApi == null){
                    // The extra host is chosen here, and its URL also selects the extra signing
                    // and decryption keys.
                    String baseUrl = DebugConfig.isFeatureOn() ? "http://extra-alt.example" : "http://extra.example";
                    endpointApi = ApiClient.getInstance().createService(baseUrl).create(HandApi.class);
                }
            }
        }
        return endpointApi;
    }
}
