/*
 * Close handler for SignInSuccessDialog. It records the click with the analytics Tracker, then
 * dismisses the dialog.
 */
package com.brasanix.personal.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

class SignInCloseListener implements View.OnClickListener {
    final SignInSuccessDialog dialog;

    SignInCloseListener(SignInSuccessDialog signInSuccessDialog) {
        this.dialog = signInSuccessDialog;
    }

    @Override
    public void onClick(View view) {
         Tracker.INSTANCE.trackDialogView(view);
        dialog.dismiss();
    }
}
