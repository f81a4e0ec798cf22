package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.fensato.www.eventbus.CloseOrderMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * On a tap, posts CloseOrderMessage(1) on the default EventBus, then has PayCompletedActivity
 * launch OrderDetailsActivity through its own launchActivity flags.
 */
class CloseOrderClickListener implements View.OnClickListener {
    final PayCompletedActivity activity;

    CloseOrderClickListener(PayCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new CloseOrderMessage(1));
        activity.launchActivity(OrderDetailsActivity.class, true, false);
    }
}
