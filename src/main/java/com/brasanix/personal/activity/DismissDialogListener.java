/*
 * Negative-button handler for the CallVerifyClickListener dialog. It only dismisses the dialog and
 * never reads its stored listener.
 */
package com.brasanix.personal.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CallVerifyClickListener activity;
    DismissDialogListener(CallVerifyClickListener activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
