/*
 * Click handler for the order screen's refund button: it opens RefundListActivity through
 * ActivityLauncher and then sends an analytics click event. It holds the activity so it can launch
 * from it and read its string resources.
 */
package com.brasanix.zimeihui.activity.center;

import android.view.View;

import com.android.live.R;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.zimeihui.activity.shop.RefundListActivity;

/**
 * 点击售后进入退款列表页面
 */
class RefundClickListener implements View.OnClickListener {

    final MyOrderAllActivity activity;

    RefundClickListener(MyOrderAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.launchActivity(activity, RefundListActivity.class,false,true);
        Tracker.trackClick(activity.getString(R.string.MyOrderPage_refund));
    }
}
