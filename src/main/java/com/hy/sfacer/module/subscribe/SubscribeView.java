/*
 * Lists what a subscribe screen provides: its scene id, monthly, yearly and weekly SKU items,
 * title, description, button text, and video and cover URLs, plus setters for subscribe and price
 * text and a hook to play a video.
 */
package com.hy.sfacer.module.subscribe;

import android.net.Uri;

import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.hy.sfacer.common.view.CustomVideoView;

public interface SubscribeView
{
    int getSceneId();

    void refreshView();

    SubscribeData.SkuItem getMonthlyProduct();

    SubscribeData.SkuItem getYearlyProduct();

    SubscribeData.SkuItem getWeeklyProduct();

    String getTitle();

    String getDescription();

    String getButtonText();

    String getVideoUrl();

    String getCoverUrl();

    void setSubscribeText(String subscribeText);

    void setPriceText(String price);

    void playVideo(CustomVideoView videoView, Uri videoUri);
}
