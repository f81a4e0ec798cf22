/*
 * Confirm-button handler for CollageSpecPopWindow. It reads the window's selectedPosition and
 * stock directly, and calls the CompleteListener only when a spec is chosen and stock is above 0.
 */
package com.brasanix.zimeihui.views.shop.collage;

import android.view.View;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.util.ToastUtils;

class ConfirmClickListener implements View.OnClickListener {
    final CollageSpecPopWindow dialog;

    ConfirmClickListener(CollageSpecPopWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        if (dialog.selectedPosition >= 0 && dialog.stock > 0) {
            if (dialog.listener != null) {
                dialog.listener.complete();
            }
        } else {
            // Stock is checked first, so with no spec chosen and zero stock, the inventory toast
            // appears rather than the choose-size one.
            if (dialog.stock <= 0) {
                ToastUtils.showToast(dialog.context.getString(R.string.insufficient_inventory));
            } else {
                ToastUtils.showToast(dialog.context.getString(R.string.please_select_size));
            }
        }
    }
}
