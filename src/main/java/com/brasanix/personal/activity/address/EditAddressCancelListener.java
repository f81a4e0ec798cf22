/*
 * Negative-button listener for the edit screen's prompt dialog, which dismisses the dialog without
 * calling any activity method and logs a click labelled with EditAddressPage_cancel.
 */
package com.brasanix.personal.activity.address;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.personal.R;

/**
 * 提示框取消按钮监听器
 */

class EditAddressCancelListener implements DialogInterface.OnClickListener {
    final EditAddressActivity activity;
    EditAddressCancelListener(EditAddressActivity activity){ this.activity=activity; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Tracker.trackClick(activity.getString(R.string.EditAddressPage_cancel));
    }
}
