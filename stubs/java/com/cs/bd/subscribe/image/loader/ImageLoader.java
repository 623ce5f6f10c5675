// Stand-in for the subscribe SDK's image cache (com.cs.bd.subscribe.image.loader.ImageLoader): an
// image's local path is a file in the cache folder named after the URL's hash; it counts as
// downloaded when that file exists. The stand-in downloads nothing itself.
package com.cs.bd.subscribe.image.loader;

import android.content.Context;

import java.io.File;

public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static String getLocalPath(Context context, String url) {
        return new File(new File(context.getCacheDir(), "subscribe_images"), Integer.toHexString(url.hashCode())).getPath();
    }

    public boolean isDownloaded(String url) {
        return new File(getLocalPath(context, url)).exists();
    }
}
