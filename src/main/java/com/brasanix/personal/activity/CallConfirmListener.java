/*
 * Positive-button handler for the dialog built by CallVerifyClickListener. It reaches
 * BindWeChatActivity through that listener's activity field.
 */
package com.brasanix.personal.activity;

import android.content.DialogInterface;

import com.brasanix.personal.R;
import com.brasanix.tools.util.ToastUtils;

import java.util.Date;

class CallConfirmListener implements DialogInterface.OnClickListener {
    final CallVerifyClickListener activity;
    CallConfirmListener(CallVerifyClickListener listener){
        this.activity=listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        long now = (new Date()).getTime();
        // Rate limit of one minute (60000 ms), kept in lastCallTime. A tap 30 s after the last
        // accepted one only shows a toast. The dialog closes either way.
        if ((now - activity.activity.lastCallTime) > 1 * 60 * 1000) {
            activity.activity.showCaptcha(0);
            activity.activity.lastCallTime = now;
        } else {
            ToastUtils.showToast(activity.activity.getString(R.string.call_prompt));
        }
        dialog.dismiss();
    }
}
