/*
 * Negative-button listener for the list screen's prompt dialog: it only dismisses the dialog,
 * leaving the address list untouched, and logs a click labelled with AddressPage_cancel.
 */
package com.brasanix.personal.activity.address;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

/**
 * 提示框取消按钮监听器
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final AddressListActivity activity;
    DialogCancelListener(AddressListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Tracker.trackClick(activity.getString(R.string.AddressPage_cancel));
    }
}
