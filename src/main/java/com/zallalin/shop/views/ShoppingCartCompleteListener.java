/*
 * Guards the shopping cart pop window's confirm button. It records the click and blocks confirming
 * with a toast when the current spec has no stock or nothing is selected. Otherwise it calls the
 * window's complete listener if one is set.
 */
package com.zallalin.shop.views;

import android.view.View;

import com.zallalin.shop.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.util.ToastUtils;

class ShoppingCartCompleteListener implements  View.OnClickListener {
    final ShoppingCartPopWindow owner;

    ShoppingCartCompleteListener(ShoppingCartPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        if (this.owner.selectedPosition < 0 || this.owner.inventory <= 0) {
            // Stock is checked first, so the out-of-stock message wins over the no-selection
            // message when both hold.
            if (this.owner.inventory <= 0) {
                ToastUtils.showToast(this.owner.context13.getString(R.string.insufficient_inventory));
            } else {
                ToastUtils.showToast(this.owner.context13.getString(R.string.please_select_size));
            }
        } else if (this.owner.completeListener != null) {
            this.owner.completeListener.complete();
        }
    }
}
