/*
 * Handler for the "now" button of PayTipsDialog. It closes the dialog, then starts
 * PWSettingActivity through the dialog's context.
 */
package com.brasanix.personal.dialog;

import android.content.Intent;
import android.view.View;

import com.brasanix.personal.activity.PWSettingActivity;

class PayTipsNowListener implements View.OnClickListener {
    final PayTipsDialog dialog;

    PayTipsNowListener(PayTipsDialog payTipsDialog) {
        this.dialog = payTipsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The intent carries PW_TYPE set to "first_set_password", and the dialog's context
        // launches it after the dismiss.
        Intent intent = new Intent(dialog.context, PWSettingActivity.class);
        intent.putExtra("PW_TYPE", "first_set_password");
        dialog.context.startActivity(intent);
    }
}
