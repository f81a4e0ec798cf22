package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class MessageClickListener implements View.OnClickListener {
    final MyCollageActivity activity;

    MessageClickListener(MyCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.unreadBadge.getVisibility() == View.VISIBLE) {
            activity.unreadBadge.setVisibility(View.GONE);
            activity.markMessagesRead();
        }
        Tracker.trackClick(activity.getString(R.string.MyJoinGroupPage_group_news));
        activity.launchActivity(CollageMessageActivity.class, false, false);
    }
}
