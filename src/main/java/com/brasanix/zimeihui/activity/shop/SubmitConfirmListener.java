package com.brasanix.zimeihui.activity.shop;

import com.fensato.www.listener.OnConfirmListener;

/** Confirms the refund form: the chosen pictures are uploaded first, then the refund is asked. */
class SubmitConfirmListener implements OnConfirmListener {
    final ApplyRefundActivity activity;

    SubmitConfirmListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (activity.displayImagePaths != null && activity.displayImagePaths.size() > 0) {
            activity.uploadImages(activity.displayImagePaths);
        } else {
            activity.submitRefund();
        }
    }
}
