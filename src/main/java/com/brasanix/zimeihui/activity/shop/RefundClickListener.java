/*
 * On confirmation, opens ApplyRefundActivity with the current order id under the extra key
 * orderId, then records a click on the order-details refund entry through the Tracker.
 * CheckOrderCallback uses this listener for statuses 30, 21 and 22.
 */
package com.brasanix.zimeihui.activity.shop;

import com.android.live.R;
import com.fensato.www.listener.OnConfirmListener;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class RefundClickListener implements OnConfirmListener {
    final CheckOrderCallback callback;

    RefundClickListener(CheckOrderCallback checkOrderCallback) {
        this.callback = checkOrderCallback;
    }

    @Override
    public void onConfirm() {
        this.callback.activity.launchActivityWithExtras(ApplyRefundActivity.class, false, false, "orderId", this.callback.activity.orderId);
        Tracker.trackClick(this.callback.activity.getString(R.string.OrderDetailsPage_request_refund));
    }
}
