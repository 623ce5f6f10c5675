/*
 * Contract that a subscription screen's host implements. Through it, views report close, product
 * selection and purchase clicks, have the background video bound, and pull the SKU items, display
 * strings and page style they render.
 */
package com.hy.sfacer.module.subscribe;

import android.net.Uri;

import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.hy.sfacer.common.view.CustomVideoView;

public interface SubscribeCallback {

    /**
     * 关闭界面
     */
    void onClose();

    /**
     * 选择订阅产品
     */
    void selectSubProduct(String productId);

    /**
     * 点击订阅
     */
    void onSubscribeClick(String productId);

    /**
     * 获取背景
     */
    void bindVideo(CustomVideoView videoView, Uri videoUri);

    /**
     * Monthly SKU entry supplied by the host; BaseSubscribeView returns null instead when no host
     * is attached.
     */
    SubscribeData.SkuItem getMonthlyItem();

    /**
     * Yearly SKU entry from the host, with the same null fallback in BaseSubscribeView.
     */
    SubscribeData.SkuItem getYearlyItem();

    /**
     * 周订阅/月订阅
     */
    SubscribeData.SkuItem getMonthlyOrWeeklyItem();

    /**
     * 获取订阅按钮文案
     */
    String getSubBtnConfirmText();

    /**
     * 订阅界面more也文字
     */
    String getMoreText();

    /**
     * 获取标题
     */
    String getTitleText();

    /**
     * 获取标题下的文案
     */
    String getSubtitleText();

    /**
     * 订阅界面文案
     */
    String getDescription();

    /**
     * 获取页面样式
     */
    int getPageType();
}
