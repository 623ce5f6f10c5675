/*
 * Fills the subscribe page from the scene data BaseSubscribeView supplies and passes the user's
 * choices back to it. initViews must run before initData, because initData writes into the views
 * that initViews looks up. Prices and product ids are read from SubscribeHelper's static fields at
 * that moment, not when the user taps. A tap on a product moves the highlight and the stored id,
 * and confirm buys whatever select stored last.
 */
package com.hy.sfacer.module.subscribe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.module.subscribe.SubscribeHelper;

/**
 * The subscribe page's content: the scene's texts, the monthly and yearly products with their
 * prices (the yearly one chosen first), the confirm button and the close button.
 */
public class ProductSubscribeView extends BaseSubscribeView implements View.OnClickListener {

    private TextView monthlyView;
    private TextView yearlyView;
    /**
     * The product id that confirm purchases; only select sets it, so it always matches the
     * highlighted view.
     */
    private String selectedProductId;

    public ProductSubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        monthlyView = findViewById(R.id.subscribe_monthly);
        yearlyView = findViewById(R.id.subscribe_yearly);
        monthlyView.setOnClickListener(this);
        yearlyView.setOnClickListener(this);
        findViewById(R.id.subscribe_confirm).setOnClickListener(this);
        findViewById(R.id.subscribe_close).setOnClickListener(this);
    }

    @Override
    public void initData() {
        monthlyItem = getMonthlyItem();
        yearlyItem = getYearlyItem();
        ((TextView) findViewById(R.id.subscribe_title)).setText(getTitleText());
        ((TextView) findViewById(R.id.subscribe_subtitle)).setText(getSubtitleText());
        ((TextView) findViewById(R.id.subscribe_confirm)).setText(getSubBtnConfirmText());
        ((TextView) findViewById(R.id.subscribe_more)).setText(getMoreText());
        // A product the scene lacks is hidden, but both price texts below are still filled.
        monthlyView.setVisibility(monthlyItem == null ? GONE : VISIBLE);
        yearlyView.setVisibility(yearlyItem == null ? GONE : VISIBLE);
        monthlyView.setText(getContext().getString(R.string.subscribe_monthly_price, SubscribeHelper.sMonthlyPrice));
        yearlyView.setText(getContext().getString(R.string.subscribe_yearly_price,
                SubscribeHelper.sYearlyPrice, SubscribeHelper.sYearlyMonthlyPrice));
        // Yearly is the default; monthly starts selected only when there is no yearly item.
        select(yearlyItem != null ? yearlyView : monthlyView);
    }

    private void select(TextView view) {
        monthlyView.setSelected(view == monthlyView);
        yearlyView.setSelected(view == yearlyView);
        // Any view other than monthlyView maps to the yearly id, so select(yearlyView) stores
        // sYearlySku.
        selectedProductId = view == monthlyView ? SubscribeHelper.sMonthlySku : SubscribeHelper.sYearlySku;
    }

    /**
     * Product taps are matched by view identity and confirm by id; the only other view given this
     * listener is the close button, which falls into the last branch.
     */
    @Override
    public void onClick(View v) {
        if (v == monthlyView) {
            select(monthlyView);
            notifyMonthlySelected();
        } else if (v == yearlyView) {
            select(yearlyView);
            notifyYearlySelected();
        } else if (v.getId() == R.id.subscribe_confirm) {
            notifyPurchase(selectedProductId);
        } else {
            notifyClose();
        }
    }
}
