/*
 * Dialog button listener for the address list: it passes the position captured at construction to
 * the activity's setDefaultAddress and records an analytics click labelled with the
 * AddressPage_delete string.
 */
package com.brasanix.personal.activity.address;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

/**
 * 删除点击监听器
 */
class AddressDeleteClickListener implements DialogInterface.OnClickListener {
    final AddressListActivity activity;
    final int position;
    AddressDeleteClickListener(AddressListActivity activity,int position){
        this.activity=activity;
        this.position=position;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.setDefaultAddress(position);
        Tracker.trackClick(activity.getString(R.string.AddressPage_delete));
    }
}
