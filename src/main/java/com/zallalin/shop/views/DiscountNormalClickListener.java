/*
 * On click, records the view with the analytics tracker, then calls complete on the owning pop
 * window's listener if one is set; this listener does not dismiss the window itself.
 */
package com.zallalin.shop.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class DiscountNormalClickListener implements View.OnClickListener {
    final DiscountNormalPopWindow owner;

    DiscountNormalClickListener(DiscountNormalPopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        if (this.owner.listener != null) {
            this.owner.listener.complete();
        }
    }
}
