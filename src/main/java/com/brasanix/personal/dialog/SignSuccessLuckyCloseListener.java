/*
 * Close handler for the lucky layout of SignSuccessDialog. It tracks the click, then dismisses
 * without calling the dialog's luckyListener.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class SignSuccessLuckyCloseListener implements View.OnClickListener {
    final SignSuccessDialog dialog;

    SignSuccessLuckyCloseListener(SignSuccessDialog signSuccessDialog) {
        this.dialog = signSuccessDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        dialog.dismiss();
    }
}
