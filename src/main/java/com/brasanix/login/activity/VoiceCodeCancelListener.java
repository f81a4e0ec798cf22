/*
 * Closes the voice-code confirmation dialog when its negative button is pressed and leaves the
 * login screen unchanged.
 */
package com.brasanix.login.activity;

import android.content.DialogInterface;

class VoiceCodeCancelListener implements DialogInterface.OnClickListener {

    final PhoneLoginClickListener activity;

    VoiceCodeCancelListener(PhoneLoginClickListener activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
