/*
 * On confirmation, records a click on the order-details delete entry through the analytics
 * Tracker, then asks the order details activity to delete the order.
 */
package com.brasanix.zimeihui.activity.shop;

import com.android.live.R;
import com.fensato.www.listener.OnConfirmListener;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class DeleteOrderListener implements OnConfirmListener {
    final OrderDetailsActivity activity;

    DeleteOrderListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Tracker.trackClick(this.activity.getString(R.string.OrderDetailsPage_delete));
        this.activity.deleteOrder();
    }
}
