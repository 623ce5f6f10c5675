/*
 * Subclasses read the module and the report extras through getModule and getReport, then pass text
 * and image urls to showResult, which fills the fixed layout. The ad arrives separately, as a
 * CachedAdEvent delivered on the main thread while the screen is registered.
 */
package com.hy.sfacer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.hy.sfacer.R;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.ad.manager.AdViewBinder;
import com.hy.sfacer.module.ads.event.CachedAdEvent;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.manager.AbstractAdManager;
import com.hy.sfacer.utils.EventBus;
import com.hy.sfacer.utils.image.ImageLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The plain form the result screens share (layout function_result): the function's title, up to
 * three report images loaded through the app's ImageLoaderManager, the report's values as text and
 * the result ad (entrance 12) once the session's result manager has one.
 * It opens from the detect flow (position 0) and from the report history (position 1) alike, with
 * the module and the report as extras.
 */
public abstract class ResultActivity extends BaseActivity {

    /**
     * Image slots in the order showResult fills them: the first url goes to result_image_a.
     */
    private static final int[] IMAGES = {R.id.result_image_a, R.id.result_image_b, R.id.result_image_c};

    @Override
    protected int getLayoutId() {
        return R.layout.function_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, so the requested ad reaches onAdRequestEvent while the
        // screen exists; an ad already cached is announced at once.
        EventBus.register(this);
        // The entrance-12 ad is asked for only after registration, so its event can find this
        // screen.
        UserSession.getInstance().getResultAdManager().preload(12);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    /**
     * Binds the cached entrance-12 ad into the screen's ad row, reports the show and frees the
     * request for the next screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdRequestEvent(CachedAdEvent event) {
        AbstractAdManager manager = UserSession.getInstance().getResultAdManager();
        AdResult ad = manager.getCachedAd(12);
        // The event must be for index 12, and the manager must still hold an available ad for 12;
        // events for other entrances are ignored.
        if (event.getAd() != null && event.getAd().getIndex() == 12 && ad != null && ad.isAvailable()) {
            AdViewBinder.bind((LinearLayout) findViewById(R.id.result_ad), ad);
            manager.handleAdShow(12, ad);
            manager.resetRequestState(12);
        }
    }

    protected FunctionModule getModule() {
        return (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
    }

    @SuppressWarnings("unchecked")
    protected <T> T getReport() {
        // The cast is unchecked: the caller's expected type decides T, and a mismatch fails only
        // where the value is used.
        return (T) getIntent().getSerializableExtra("report");
    }

    /** Shows the module's title, the values and the report's images (one missing is skipped). */
    protected void showResult(CharSequence values, String... imageUrls) {
        ((TextView) findViewById(R.id.result_title)).setText(getModule().getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(values);
        // Urls past the third are ignored, and fewer urls leave the later slots as the layout has
        // them. Example: two urls fill slots a and b only.
        for (int i = 0; i < imageUrls.length && i < IMAGES.length; i++) {
            showImage(IMAGES[i], imageUrls[i]);
        }
    }

    protected void showImage(int id, String url) {
        // A null url leaves the view as the layout set it and starts no load.
        if (url == null) {
            return;
        }
        ImageView view = findViewById(id);
        view.setVisibility(View.VISIBLE);
        ImageLoaderManager.getInstance().load(this, url, new RequestOptions().placeholder(R.drawable.result_placeholder), view);
    }
}
