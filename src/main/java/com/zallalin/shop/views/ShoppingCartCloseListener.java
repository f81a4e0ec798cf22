/*
 * Records the clicked view with the analytics tracker, then closes the shopping cart pop window
 * through its animated dismiss.
 */
package com.zallalin.shop.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ShoppingCartCloseListener implements View.OnClickListener {
    final ShoppingCartPopWindow owner;

    ShoppingCartCloseListener(ShoppingCartPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        this.owner.dismissWithAnimation();
    }
}
