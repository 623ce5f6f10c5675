/*
 * Process-wide entry point for image loading that forwards to a replaceable ImageLoader and can
 * wrap a load as an RxJava Observable. The singleton is built lazily through a holder class and
 * starts with a default ImageLoader. loadAsObservable creates an ImageSubscriber whose Glide
 * target reports the bitmap or the failure. It does this through the emitter that subscribe stores
 * just before starting the load.
 */
package com.hy.sfacer.utils.image;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class ImageLoaderManager {

    private ImageLoader imageLoader;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that creation happen once.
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
     * Replaces the delegate for every later load on the singleton, including loads that existing
     * ImageSubscribers start when they are subscribed.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void load(Context context, String url, RequestOptions options, ImageView target) {
        this.imageLoader.load(context, url, options, target);
    }

    public void load(Context context, String url, RequestOptions options, Target<Bitmap> target) {
        this.imageLoader.load(context, url, options, target);
    }


    /**
     * subscribeOn the main thread makes subscribe, and so the Glide into call, run there. Each
     * subscription reuses the same ImageSubscriber, so a second subscription overwrites its
     * emitter.
     */
    public Observable<Bitmap> loadAsObservable(Context context, String url, RequestOptions options, ImageView target) {
        return Observable.create(new ImageSubscriber(context, url, options, target)).subscribeOn(AndroidSchedulers.mainThread());
    }

    class ImageSubscriber implements ObservableOnSubscribe<Bitmap> {

        private Context context;
        private String url;
        private RequestOptions options;
        private ImageView view;
        ObservableEmitter<Bitmap> emitter;
        ImageViewTarget<Bitmap> target;

        public ImageSubscriber(Context context, String url, RequestOptions options, ImageView view) {
            this.context = context;
            this.url     = url;
            this.options = options;
            this.view    = view;
            target = new ImageViewTarget<Bitmap>(view) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Ignores results that arrive before subscribe stores an emitter or after the
                    // subscriber has disposed. A null bitmap emits nothing and does not complete
                    // the stream.
                    if(emitter == null) {
                        return;
                    }
                    if(emitter.isDisposed()) {
                        return;
                    }

                    if(resource != null){
                        view.setImageBitmap(resource);// 设置到target
                        emitter.onNext(resource);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if(emitter != null && !emitter.isDisposed()) {
                        // Every failure, whatever its cause, reaches the subscriber as a
                        // NetworkErrorException.
                        emitter.onError(new NetworkErrorException());
                    }
                }
            };
        }

        @Override
        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
            this.emitter = emitter;
            imageLoader.load(context, url, options, target);
        }
    }

}
