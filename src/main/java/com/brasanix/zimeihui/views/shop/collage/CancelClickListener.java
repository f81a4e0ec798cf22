/*
 * Close-button handler for CollageSpecPopWindow: it reports the click to the tracker, then
 * dismisses the window with its animation.
 */
package com.brasanix.zimeihui.views.shop.collage;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class CancelClickListener implements View.OnClickListener {
    final CollageSpecPopWindow dialog;

    CancelClickListener(CollageSpecPopWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        dialog.dismissWithAnimation();
    }
}
