/*
 * Lazily creates one cached service proxy per API interface through ApiClient, using
 * double-checked locking so concurrent first calls produce a single instance.
 */
package com.hy.sfacer.common.network;

import com.hy.sfacer.app.AppConfig;
import com.hy.sfacer.module.core.CoreApi;
import com.hy.sfacer.module.face.FaceApi;

public class ApiServices {
    static CoreApi coreService;
    static FaceApi faceService;


    public static FaceApi getFaceService() {
        if (faceService == null) {
            // Locks on the interface class, and the second null check stops a thread that waited
            // for the lock from creating another instance.
            synchronized (FaceApi.class) {
                if (faceService == null) {
                    faceService = ApiClient.getInstance().getDefaultService().create(FaceApi.class);
                }
            }
        }
        return faceService;
    }

    public static CoreApi getCoreService() {
        if (coreService == null) {
            synchronized (CoreApi.class) {
                if (coreService == null) {
                    // AppConfig.a() picks the base URL only once, on the first call, and the
                    // cached service keeps that URL afterwards.
                    String url = AppConfig.a() ? "http://service-cn.example" : "http://service.example";
                    coreService = ApiClient.getInstance().createService(url).create(CoreApi.class);
                }
            }
        }
        return coreService;
    }

}
