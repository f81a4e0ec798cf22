/*
 * Raises the shared ChangeTimeDialog count by one per click, but only while the resulting cost
 * stays within the dialog's points, then refreshes both labels.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ChangeTimeIncreaseListener implements View.OnClickListener {
    final ChangeTimeDialog dialog;

    ChangeTimeIncreaseListener(ChangeTimeDialog changeTimeDialog) {
        this.dialog = changeTimeDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        // Cost of the next count. With ratio 10 and points 25, count 1 moves to 2 (cost 20), but
        // count 2 stays put because 30 exceeds 25.
        int point = (dialog.count + 1) * dialog.ratio;
        if (point > dialog.points) {
            return;
        }
        dialog.count++;
        dialog.pointsText.setText ("将消耗：" + (dialog.ratio * dialog.count));
        // The label ends up showing point, which equals ratio times the new count.
        dialog.pointsText.setText (String.format("将消耗：%d", point));
        dialog.countText.setText("" + dialog.count);
    }
}
