package com.brasanix.zimeihui.activity.collage;

import android.widget.PopupWindow;

/**
 * The spec pop-up closed: the join that opened it is over, so another tap may start one.
 */
class DismissListener implements PopupWindow.OnDismissListener {
    final CollageGoodDetailsActivity activity;

    DismissListener(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.isJoining = false;
    }
}
