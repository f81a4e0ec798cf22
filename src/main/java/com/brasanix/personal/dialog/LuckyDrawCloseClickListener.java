/*
 * Handles the close control of the lucky-draw dialog: it reports the click to the analytics
 * Tracker, then dismisses the dialog without notifying luckyListener.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class LuckyDrawCloseClickListener implements View.OnClickListener{
    final LuckyDrawDialog dialog;

    LuckyDrawCloseClickListener(LuckyDrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.INSTANCE.trackDialogView(v);
        dialog.dismiss();
    }
}
