package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ProductShareClickListener implements View.OnClickListener {
    final CollageGoodDetailsActivity activity;

    ProductShareClickListener(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.trackClick(activity.getString(R.string.ProductDetailPage_share));
        activity.showShareDialog();
    }
}
