/*
 * Click listener for the list screen's add button that calls the activity's openNewAddress and
 * then records an analytics click labelled with the AddressPage_add_address string.
 */
package com.brasanix.personal.activity.address;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

/**
 * 添加按钮监听器
 */
class AddressListAddListener implements View.OnClickListener {
    final AddressListActivity activity;
    AddressListAddListener(AddressListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.openNewAddress();
        Tracker.trackClick(activity.getString(R.string.AddressPage_add_address));
    }
}
