/*
 * Confirm-button listener for the edit screen's delete prompt: it calls deleteAddress, cancels the
 * activity's deleteDialog right away without waiting for the response, then logs an
 * EditAddressPage_delete click.
 */
package com.brasanix.personal.activity.address;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

/**
 * 提示框确定按钮监听器
 */
class EditAddressDeleteListener implements DialogInterface.OnClickListener {
    final EditAddressActivity activity;
    EditAddressDeleteListener(EditAddressActivity activity){ this.activity=activity; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteAddress();
        activity.deleteDialog.cancel();
        Tracker.trackClick(activity.getString(R.string.EditAddressPage_delete));
    }
}
