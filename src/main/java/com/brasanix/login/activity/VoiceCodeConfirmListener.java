/*
 * On the voice-code dialog's positive button, reaches the login activity through the owning click
 * listener, opens captcha type 0 and then dismisses the dialog.
 */
package com.brasanix.login.activity;

import android.content.DialogInterface;

class VoiceCodeConfirmListener implements DialogInterface.OnClickListener {

    final PhoneLoginClickListener activity;

    VoiceCodeConfirmListener(PhoneLoginClickListener activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.activity.showCaptcha(0);
        dialog.dismiss();
    }
}
