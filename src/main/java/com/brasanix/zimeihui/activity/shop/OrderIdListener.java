/*
 * On dialog confirmation, asks the order details activity to confirm receipt for the order id it
 * currently holds in orderId.
 */
package com.brasanix.zimeihui.activity.shop;

import com.fensato.www.listener.OnConfirmListener;

class OrderIdListener implements OnConfirmListener {
    final OrderDetailsActivity activity;

    OrderIdListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.confirmReceipt(this.activity.orderId);
    }
}
