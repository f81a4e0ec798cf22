/*
 * Lucky-button handler for SignSuccessDialog. It tracks the click, calls onOpenDraw on the
 * dialog's luckyListener when one is set, and then dismisses the dialog in either case.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class SignSuccessLuckyListener implements View.OnClickListener {
    final SignSuccessDialog dialog;

    SignSuccessLuckyListener(SignSuccessDialog signSuccessDialog) {
        this.dialog = signSuccessDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        if (dialog.luckyListener != null) {
            dialog.luckyListener.onOpenDraw();
        }
        dialog.dismiss();
    }
}
