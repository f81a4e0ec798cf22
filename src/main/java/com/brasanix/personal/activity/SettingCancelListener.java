package com.brasanix.personal.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler for SettingActivity that only dismisses the dialog; the stored activity is
 * never used.
 */
class SettingCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    SettingCancelListener(SettingActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
