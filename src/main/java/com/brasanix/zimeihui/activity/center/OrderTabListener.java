/*
 * Tab listener for the order screen. On each selection it sends an analytics click event named for
 * the tab (positions 0 to 4: all, pending payment, pending shipment, pending receipt, completed)
 * and then moves the activity's pager to the selected tab. A position above 4 sends no event but
 * still moves the pager. Unselect and reselect do nothing.
 */
package com.brasanix.zimeihui.activity.center;

import com.android.live.R;
import com.androidkun.xtablayout.XTabLayout;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class OrderTabListener implements XTabLayout.OnTabSelectedListener {

    final MyOrderAllActivity activity;

    OrderTabListener(MyOrderAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        if (tab.getPosition() == 0){
            Tracker.trackClick(activity.getString(R.string.MyOrderPage_all));
        }else if (tab.getPosition() == 1){
            Tracker.trackClick(activity.getString(R.string.MyOrderPage_pending_pay));    //待付款
        }else if (tab.getPosition() == 2){
            Tracker.trackClick(activity.getString(R.string.MyOrderPage_pending_send_goods));    //待发货
        }else if (tab.getPosition() == 3){
            Tracker.trackClick(activity.getString(R.string.MyOrderPage_pending_receive_goods));    //待收货
        }else if (tab.getPosition() == 4){
            Tracker.trackClick(activity.getString(R.string.MyOrderPage_complete));    //已完成
        }
        // The page index comes from the layout's selected position rather than from the tab
        // argument.
        activity.pager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
