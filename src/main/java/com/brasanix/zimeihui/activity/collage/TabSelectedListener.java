package com.brasanix.zimeihui.activity.collage;

import com.android.live.R;
import com.androidkun.xtablayout.XTabLayout;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class TabSelectedListener implements XTabLayout.OnTabSelectedListener {
    final MyCollageActivity activity;

    TabSelectedListener(MyCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            Tracker.trackClick(activity.getString(R.string.MyJoinGroupPage_all));
        } else if (tab.getPosition() == 1) {
            Tracker.trackClick(activity.getString(R.string.MyJoinGroupPage_in_group));
        } else if (tab.getPosition() == 2) {
            Tracker.trackClick(activity.getString(R.string.MyJoinGroupPage_success));
        } else if (tab.getPosition() == 3) {
            Tracker.trackClick(activity.getString(R.string.MyJoinGroupPage_fail));
        }
        activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {
    }
}
