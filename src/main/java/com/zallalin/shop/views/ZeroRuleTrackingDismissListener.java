/*
 * Click handler that sends a dialog-view tracking event for the clicked view to the analytics
 * tracker and then dismisses the dialog.
 */
package com.zallalin.shop.views;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class ZeroRuleTrackingDismissListener implements View.OnClickListener {
    final ZeroRuleDialog dialog;

    ZeroRuleTrackingDismissListener(ZeroRuleDialog zeroRuleDialog) {
        this.dialog = zeroRuleDialog;
    }

    @Override
    public void onClick(View view) {
        // Tracking is recorded first, before the dialog closes.
        Tracker.INSTANCE.trackDialogView(view);
        dialog.dismiss();
    }
}
