/*
 * Declares what a subscription screen must offer: playing a video from a Uri with a title and
 * description, and supplying weekly, monthly and yearly SKU items with their price strings and a
 * scene id.
 */
package com.hy.sfacer.module.subscribe;

import android.net.Uri;

import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.hy.sfacer.common.view.CustomVideoView;

public interface SubscribeContract {

    void showVideo(CustomVideoView videoView, Uri uri);

    void setVideoTitle(String title);

    void setVideoDescription(String text);

    String getVideoUrl();

    void refreshView();

    SubscribeData.SkuItem getMonthlyProduct();

    SubscribeData.SkuItem getYearlyProduct();

    SubscribeData.SkuItem getWeeklyProduct();

    String getMonthlyPrice();

    String getYearlyPrice();

    String getYearlyMonthlyPrice();

    String getWeeklyPrice();

    int getSceneId();
}
