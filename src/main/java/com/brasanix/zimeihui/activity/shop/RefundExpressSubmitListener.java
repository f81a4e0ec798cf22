/*
 * Confirm handler for RefundExpressActivity's submit dialog. When images are selected it starts
 * uploadImages; otherwise it calls submitRefund directly.
 */
package com.brasanix.zimeihui.activity.shop;

import com.fensato.www.listener.OnConfirmListener;

class RefundExpressSubmitListener implements OnConfirmListener {
    final RefundExpressActivity activity;
    RefundExpressSubmitListener(RefundExpressActivity refundExpressActivity){
        this.activity = refundExpressActivity;
    }
    @Override
    public void onConfirm() {
        // Both a null list and an empty list skip the upload.
        if (this.activity.displayImagePaths != null && this.activity.displayImagePaths.size() > 0) {
            activity.uploadImages(activity.displayImagePaths);
        } else {
            activity.submitRefund();
        }
    }
}
