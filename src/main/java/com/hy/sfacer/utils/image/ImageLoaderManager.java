package com.hy.sfacer.utils.image;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import b.b.f_2;

import com.b.a.g.a.d_2;
import com.b.a.g.a.h_2;
import com.b.a.g.g_2;

public class ImageLoaderManager {

    private ImageLoader imageLoader;

    /**
     * The holder class is loaded on the first getInstance call, which gives lazy, thread-safe
     * creation without locks.
     */
    private static class InstanceHolder {
        private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    }

    private ImageLoaderManager() {
        setImageLoader(new ImageLoader());
    }

    public static ImageLoaderManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Replacing the loader changes every later load, including loads started by loadAsObservable.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void load(Context context, String url, g_2 options, ImageView target) {
        this.imageLoader.load(context, url, options, target);
    }

    public void load(Context context, String url, g_2 options, h_2<Bitmap> target) {
        this.imageLoader.load(context, url, options, target);
    }


    /**
     * The ImageView also receives the bitmap, set inside ImageSubscriber before the bitmap is
     * emitted.
     */
    public f_2<Bitmap> loadAsObservable(Context context, String url, g_2 options, ImageView target) {
        return f_2.a(new ImageSubscriber(context, url, options, target)).b(b.b.a.b.a_2.a());
    }

    class ImageSubscriber implements b.b.h_2<Bitmap> {

        private Context context;
        private String url;
        private g_2 options;
        private ImageView view;
        b.b.g_2<Bitmap> emitter;
        d_2<Bitmap> target;

        public ImageSubscriber(Context context, String url, g_2 options, ImageView view) {
            this.context = context;
            this.url     = url;
            this.options = options;
            this.view    = view;
            // The target is built once per subscriber, but the emitter is set only on
            // subscription, so the callbacks check it for null.
            target = new d_2<Bitmap>(view) {
                @Override
                protected void a(Bitmap resource) {
                    if(emitter == null) {
                        return;
                    }
                    if(emitter.b()) {
                        return;
                    }

                    // A null bitmap is skipped without emitting anything or ending the stream.
                    if(resource != null){
                        view.setImageBitmap(resource);// 设置到target
                        emitter.a(resource);
                        emitter.t_();
                    }
                }

                @Override
                public void c(Drawable errorDrawable) {
                    super.c(errorDrawable);
                    if(emitter != null && !emitter.b()) {
                        // Every load failure is reported as NetworkErrorException, whatever the
                        // real cause.
                        emitter.a(new NetworkErrorException());
                    }
                }
            };
        }

        @Override
        public void a(b.b.g_2<Bitmap> emitter) throws Exception {
            // Stored before the load starts, so a callback that arrives during load already finds
            // the emitter.
            this.emitter = emitter;
            imageLoader.load(context, url, options, target);
        }
    }

}
