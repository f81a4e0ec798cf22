/*
 * Dialog button handler whose only action is to close the dialog it was clicked in.
 */
package com.brasanix.login.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final BindPhoneClickListener owner;

    DismissDialogListener(BindPhoneClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
