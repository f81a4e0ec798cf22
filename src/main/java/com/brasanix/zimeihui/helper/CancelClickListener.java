/*
 * Dialog button handler that records a tracked click named "Cancel", then dismisses the dialog.
 */
package com.brasanix.zimeihui.helper;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Tracker.trackClick("Cancel");
        dialog.dismiss();
    }
}
