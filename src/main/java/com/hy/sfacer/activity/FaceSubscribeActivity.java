/*
 * Hosts the subscribe page for one scene. launch passes the scene, data and event objects through
 * static fields, and preInit copies them to instance fields before initData runs. The page's
 * callbacks (SubscribeCallback) read titles and products from data, report show, exit and buy to
 * event, and find products with findItem. A buy result is first forwarded to SubscribeHelper's
 * listener, then sent to AppsFlyer when it carries a purchase, and the page closes once
 * SubscribeHelper reports the user as subscribed.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import com.cs.bd.subscribe.SubscribeManager;
import com.cs.bd.subscribe.billing.Purchase;
import com.cs.bd.subscribe.client.custom.ExitType;
import com.cs.bd.subscribe.client.custom.ICustomEvent;
import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.cs.bd.subscribe.client.param.SubscribeResult;
import com.cs.bd.subscribe.client.param.SubscribeScene;
import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.view.CustomVideoView;
import com.hy.sfacer.module.subscribe.SubscribeCallback;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.module.subscribe.SubscribeVideoManager;
import com.hy.sfacer.utils.AppsFlyerUtils;

import java.io.File;

/**
 * The subscribe page the SDK opens for its custom style: the scene's products and prices over the
 * background video. A buy goes through the SDK's page event; its result reaches SubscribeHelper,
 * and the page closes once the user is subscribed. A chosen product and a purchase go to AppsFlyer.
 */
public class FaceSubscribeActivity extends BaseActivity implements SubscribeCallback {

    // The SDK's objects are not parcelable, so launch hands them over here.
    private static SubscribeScene sScene;
    /**
     * Only the latest launch is held, so a second launch before this activity's preInit would
     * replace the first launch's objects.
     */
    private static SubscribeData sData;
    private static ICustomEvent sEvent;

    private SubscribeScene scene;
    private SubscribeData data;
    private ICustomEvent event;

    /**
     * sceneId is the only value that travels in the Intent; the other three arguments go through
     * the static fields above.
     */
    public static void launch(Activity activity, SubscribeScene scene, int sceneId, SubscribeData data, ICustomEvent event) {
        sScene = scene;
        sData = data;
        sEvent = event;
        activity.startActivity(new Intent(activity, FaceSubscribeActivity.class).putExtra("scene_id", sceneId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_subscribe;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        // Copies the statics into fields at creation, which must happen before initData and every
        // later callback, since all of them read these fields.
        scene = sScene;
        data = sData;
        event = sEvent;
        // The SDK has just put this scene's products in SubscribeManager.productIds.
        SubscribeHelper.getInstance().refreshPrices();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reports the page as shown before any video setup, so the show is reported even when no
        // video is available.
        event.onShow(scene);
        // The video is played once the download manager has unpacked it.
        String path = SubscribeVideoManager.getInstance().getVideoUrl("video_normal");
        // The video is skipped when the manager has no path or the file is missing, and the page
        // still works without it.
        if (path != null && new File(path).exists()) {
            bindVideo((CustomVideoView) findViewById(R.id.subscribe_video), Uri.fromFile(new File(path)));
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the close button report different exit types before the page ends.
        event.onExit(scene, ExitType.BACK_BUTON);
        super.onBackPressed();
    }

    @Override
    public void onClose() {
        event.onExit(scene, ExitType.CLOSE_BUTTON);
        finish();
    }

    @Override
    public void selectSubProduct(String productId) {
        // The page marks the chosen product itself and passes it back on the confirm click.
        AppsFlyerUtils.trackSubPageClick(productId);
    }

    @Override
    public void onSubscribeClick(String productId) {
        // A product id that is not in this scene's data is ignored silently.
        SubscribeData.SkuItem item = findItem(productId);
        if (item == null) {
            return;
        }
        // Fetched before the buy starts, so the result callback uses this listener even if
        // SubscribeHelper's listener is later replaced.
        final com.cs.bd.subscribe.client.param.SubscribeCallback listener = SubscribeHelper.getInstance().getSubscribeListener();
        event.onBuyClick(this, scene, item, SubscribeManager.getInstance(this).getUserId(),
                new com.cs.bd.subscribe.client.param.SubscribeCallback() {
                    @Override
                    public void onResult(SubscribeResult result) {
                        // Forwards the result before anything else, so SubscribeHelper can update
                        // its state before isSubscribed is read below.
                        listener.onResult(result);
                        Purchase purchase = result.getPurchase();
                        // Only a result that carries a purchase is tracked; a failed or cancelled
                        // buy skips all three tracking calls.
                        if (purchase != null) {
                            AppsFlyerUtils.trackSubSuccess(scene, purchase.getOrderId(), purchase.getSku());
                            AppsFlyerUtils.trackPaySuccess(SubscribeHelper.getInstance().isSubscribed());
                            AppsFlyerUtils.trackPurchase(SubscribeHelper.getInstance().parsePrice(purchase.getSku()), purchase.getSku());
                        }
                        // The page stays open after a buy that did not leave the user subscribed,
                        // so they can try again.
                        if (SubscribeHelper.getInstance().isSubscribed()) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void bindVideo(CustomVideoView videoView, Uri videoUri) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Set once the player is prepared, so the background video repeats without end.
                mp.setLooping(true);
            }
        });
        videoView.setVideoURI(videoUri);
        videoView.start();
    }

    private SubscribeData.SkuItem findItem(String productId) {
        // Linear search by exact product id; returns the first match, or null when none matches.
        for (SubscribeData.SkuItem item : data.getSkuItems()) {
            if (item.getProductId().equals(productId)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public SubscribeData.SkuItem getMonthlyItem() {
        return findItem(SubscribeHelper.sMonthlySku);
    }

    @Override
    public SubscribeData.SkuItem getYearlyItem() {
        return findItem(SubscribeHelper.sYearlySku);
    }

    @Override
    public SubscribeData.SkuItem getMonthlyOrWeeklyItem() {
        SubscribeData.SkuItem monthly = getMonthlyItem();
        // Falls back to the weekly SKU only when no monthly item is found, and can still return
        // null.
        return monthly != null ? monthly : findItem(SubscribeHelper.sWeeklySku);
    }

    @Override
    public String getSubBtnConfirmText() {
        return data.getButtonText();
    }

    @Override
    public String getMoreText() {
        return getString(R.string.subscribe_more);
    }

    @Override
    public String getTitleText() {
        return data.getTitle();
    }

    @Override
    public String getSubtitleText() {
        return data.getSubTitle();
    }

    @Override
    public String getDescription() {
        return data.getDescription();
    }

    @Override
    public int getPageType() {
        return data.getLayoutType();
    }
}
