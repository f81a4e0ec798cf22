package com.brasanix.personal.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that calls SettingActivity.clearCache and then dismisses the dialog, so
 * clearCache is started while the dialog is still showing.
 */
class SettingLogoutListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    SettingLogoutListener(SettingActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearCache();
        dialog.dismiss();
    }
}
