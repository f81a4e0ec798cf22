/*
 * Close handler for SignSuccessDialog's content layouts. It tracks the click with the analytics
 * Tracker, then dismisses the dialog.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class SignSuccessCloseListener implements View.OnClickListener {
    final SignSuccessDialog dialog;

    SignSuccessCloseListener(SignSuccessDialog signSuccessDialog) {
        this.dialog = signSuccessDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        dialog.dismiss();
    }
}
