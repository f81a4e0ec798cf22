/*
 * Dialog button handler that reopens the captcha on the owner's activity with type 0, then closes
 * the dialog.
 */
package com.brasanix.login.activity;

import android.content.DialogInterface;

class RetryCaptchaListener implements DialogInterface.OnClickListener {

    final BindPhoneClickListener owner;

    RetryCaptchaListener(BindPhoneClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.showCaptcha(0);
        dialogInterface.dismiss();
    }
}
