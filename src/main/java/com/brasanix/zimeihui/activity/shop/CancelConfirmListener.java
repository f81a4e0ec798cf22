/*
 * Calls the order details activity's cancelOrder when the user confirms a dialog opened by
 * CheckOrderCallback, reaching the activity through that callback's field.
 */
package com.brasanix.zimeihui.activity.shop;

import com.fensato.www.listener.OnConfirmListener;

class CancelConfirmListener implements OnConfirmListener {
    final CheckOrderCallback callback;

    CancelConfirmListener(CheckOrderCallback checkOrderCallback) {
        this.callback = checkOrderCallback;
    }

    @Override
    public void onConfirm() {
        this.callback.activity.cancelOrder();
    }
}
