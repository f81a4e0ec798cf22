/*
 * Drives the bind-phone get-code button during a resend countdown: each tick shows the whole
 * seconds left, and when the countdown ends the button becomes clickable again with resend text,
 * pink text color and a stroked background.
 */
package com.brasanix.login.activity;

import com.brasanix.login.R;
import com.brasanix.tools.util.CountDownHelper;

class BindPhoneCountdownCallback implements CountDownHelper.CountDownListener {

    final BindPhoneActivity activity;

    BindPhoneCountdownCallback(BindPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.getCodeButton.setClickable(true);
        activity.getCodeButton.setText("重新发送");
        activity.getCodeButton
                .setTextColor(activity.getResources().getColor(R.color.main_pink_color));
        activity.getCodeButton.setBackgroundResource(R.drawable.cornors_ff5266_stroke5);
    }

    @Override
    public void onTick2(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining shows as 4s.
        activity.getCodeButton.setText(millisUntilFinished / 1000 + "s");
    }
}
