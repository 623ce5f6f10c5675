// Stand-in for the subscribe SDK's paid-purchase hook (com.cs.bd.subscribe.billing.base.callback.BillingCallBackConfirmPay).
package com.cs.bd.subscribe.billing.base.callback;

import com.cs.bd.subscribe.billing.Purchase;

import java.util.List;

public interface BillingCallBackConfirmPay {
    void onConfirmPay(List<Purchase> purchases);
}
