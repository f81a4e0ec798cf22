package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ShareClickListener implements View.OnClickListener {
    final CollagePaySuccessActivity activity;

    ShareClickListener(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int shareType = activity.participateInfo.getGrouponStatus() == 0 ? 2 : 4;
        activity.showCountdownDialog(shareType);
        Tracker.trackClick(activity.getString(R.string.GroupDetailPage_share));
    }
}
