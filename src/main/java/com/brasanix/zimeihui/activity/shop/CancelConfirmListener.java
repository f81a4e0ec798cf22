package com.brasanix.zimeihui.activity.shop;

import com.fensato.www.dialog.DialogCallback;

/**
 * Handles both the status 10 and 20 prompts, and each confirms through cancelOrder.
 */
class CancelConfirmListener implements DialogCallback {
    final CheckOrderCallback callback;

    CancelConfirmListener(CheckOrderCallback checkOrderCallback) {
        this.callback = checkOrderCallback;
    }

    @Override
    public void onConfirm() {
        this.callback.activity.cancelOrder();
    }
}
