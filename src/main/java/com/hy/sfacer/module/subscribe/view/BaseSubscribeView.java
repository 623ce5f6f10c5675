/*
 * Base for scrollable subscription page layouts. It takes the inflating Context as its
 * SubscribeCallback host when that Context implements the interface, binds views after inflation,
 * and forwards user actions and data lookups to that host. Subclasses fill initViews and initData,
 * which run after ButterKnife binding in onFinishInflate. Every host-facing helper checks for a
 * missing host, so a view inflated outside such a Context stays inert and returns null (or an
 * empty subtitle) instead of throwing.
 */
package com.hy.sfacer.module.subscribe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.cs.bd.subscribe.client.custom.SubscribeData;
import com.hy.sfacer.module.subscribe.SubscribeCallback;
import com.hy.sfacer.module.subscribe.SubscribeHelper;

public abstract class BaseSubscribeView extends ScrollView {

    /**
     * Fields for subclasses to cache SKU items; this class never assigns them.
     */
    protected SubscribeData.SkuItem monthlyItem;
    protected SubscribeData.SkuItem yearlyItem;

    /**
     * Null when the inflating Context does not implement SubscribeCallback; all helpers below
     * guard on it.
     */
    protected SubscribeCallback host;

    public BaseSubscribeView(Context context) {
        this(context, null);
    }

    public BaseSubscribeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSubscribeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the direct Context is checked, so a wrapping Context that does not itself implement
        // the interface leaves host null.
        if (context instanceof SubscribeCallback) {
            host = (SubscribeCallback) context;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding comes before initViews and initData so that subclass hooks can use the bound
        // view fields.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * 初始化控件
     */
    public void initViews() {

    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    protected void notifyPurchase(String productId) {
        if (host != null) {
            host.onSubscribeClick(productId);
        }
    }

    protected void notifyClose() {
        if (host != null) {
            host.onClose();
        }
    }

    /**
     * Sends the SKU id held statically by SubscribeHelper rather than anything from the SkuItem
     * fields.
     */
    protected void notifyMonthlySelected() {
        if (host != null) {
            host.selectSubProduct(SubscribeHelper.sMonthlySku);
        }
    }

    protected void notifyYearlySelected() {
        if (host != null) {
            host.selectSubProduct(SubscribeHelper.sYearlySku);
        }
    }

    protected void notifySelect(String productId) {
        if (host != null) {
            host.selectSubProduct(productId);
        }
    }

    protected SubscribeData.SkuItem getMonthlyItem() {
        return host != null ? host.getMonthlyItem() : null;
    }

    protected SubscribeData.SkuItem getYearlyItem() {
        return host != null ? host.getYearlyItem() : null;
    }

    protected SubscribeData.SkuItem getMonthlyOrWeeklyItem() {
        return host != null ? host.getMonthlyOrWeeklyItem() : null;
    }

    protected String getSubBtnConfirmText(){
        return host != null ? host.getSubBtnConfirmText() : null;
    }
    protected String getMoreText() {
        return host != null ? host.getMoreText() : null;
    }

    protected String getTitleText() {
        return host != null ? host.getTitleText() : null;
    }

    protected String getSubtitleText() {
        // Unlike the other getters, returns an empty string with no host, so callers can set it as
        // text without a null check.
        return host != null ? host.getSubtitleText() : "";
    }

    protected String getDescription() {
        return host != null ? host.getDescription() : null;
    }


}
