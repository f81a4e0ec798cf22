/*
 * Close handler for ChangeTimeDialog. It records the click with the analytics Tracker, then
 * dismisses the dialog without passing the chosen count to any listener.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ChangeTimeCloseListener implements View.OnClickListener {
    final ChangeTimeDialog dialog;

    ChangeTimeCloseListener(ChangeTimeDialog changeTimeDialog) {
        this.dialog = changeTimeDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        dialog.dismiss();
    }
}
