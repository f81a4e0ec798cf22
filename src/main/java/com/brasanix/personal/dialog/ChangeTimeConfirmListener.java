/*
 * Confirm handler for ChangeTimeDialog. After tracking the click, it hands the current count to
 * the dialog's listener, resets the count and closes the dialog.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ChangeTimeConfirmListener implements View.OnClickListener {
    final ChangeTimeDialog dialog;

    ChangeTimeConfirmListener(ChangeTimeDialog changeTimeDialog) {
        this.dialog = changeTimeDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        // With no listener set, the click is only tracked and the dialog stays open.
        if (dialog.listener != null) {
            dialog.listener.onExchange (dialog.count);
            // Reset to 1, the lowest count the decrease handler allows.
            dialog.count = 1;
            dialog.dismiss ();
        }
    }
}
