package com.brasanix.zimeihui.activity.collage;

import com.brasanix.zimeihui.dialog.callback.DismissListener;

/**
 * The details page has nothing to restore when the share dialog's QR code closes.
 */
class ShareCompleteCallback implements DismissListener {
    final CollageGoodDetailsActivity activity;

    ShareCompleteCallback(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
