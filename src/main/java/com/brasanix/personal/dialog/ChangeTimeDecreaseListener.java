/*
 * Lowers the shared ChangeTimeDialog count by one per click and refreshes the cost and count
 * labels from the dialog's count and ratio fields.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ChangeTimeDecreaseListener implements View.OnClickListener {
    final ChangeTimeDialog dialog;

    ChangeTimeDecreaseListener(ChangeTimeDialog changeTimeDialog) {
        this.dialog = changeTimeDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        // The count never drops below 1. For example, with ratio 10 a count of 3 becomes 2 and the
        // cost label shows 20.
        if (dialog.count > 1) {
            dialog.count--;
            dialog.pointsText.setText ("将消耗：" + (dialog.ratio * dialog.count));
            dialog.countText.setText("" + dialog.count);
        }
    }
}
