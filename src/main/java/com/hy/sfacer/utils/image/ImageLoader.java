/*
 * Starts Glide bitmap loads after turning away unusable contexts. Each load overload first asks
 * isContextValid, then builds an asBitmap request for the url. It applies the options only when
 * they are given and passes the request to an ImageView or a custom Target. Both overloads share
 * the same steps and differ only in the target type.
 */
package com.hy.sfacer.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {

    /**
     * Rejects a null context and an Activity that is destroyed or finishing, logging why. Any
     * other context, such as an application context, passes. The isDestroyed check runs only on
     * API 17 and above, where that method exists.
     */
    private boolean isContextValid(Context context) {
        if (context == null) {
            Log.e("ImageLoader", "You cannot start a load on a null Context");
            return false;
        }else if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
                Log.e("ImageLoader", "You cannot start a load for a destroyed activity");
                return false;
            }

            if (((Activity) context).isFinishing()) {
                Log.e("ImageLoader", "You cannot start a load for a finishing activity");
                return false;
            }
        }
        return true;
    }


    public void load(Context context, String url, RequestOptions options, ImageView target) {
        if (!isContextValid(context)) {
            return;
        }

        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);

        if(options != null) {
            request.apply(options);
        }

        request.into(target);
    }
    public void load(Context context, String url, RequestOptions options, Target<Bitmap> target) {
        if (!isContextValid(context)) {
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);

        if(options != null) {
            request.apply(options);
        }

        request.into(target);
    }
}
