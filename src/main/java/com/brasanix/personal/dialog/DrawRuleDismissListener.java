/*
 * Click handler that records a dialog-view analytics event for the clicked view and then dismisses
 * the draw-rule dialog.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class DrawRuleDismissListener implements View.OnClickListener {
    final DrawRuleDialog dialog;

    DrawRuleDismissListener(DrawRuleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Tracker.INSTANCE.trackDialogView(view);
        dialog.dismiss();
    }
}
