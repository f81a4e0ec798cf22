/*
 * Updates BindWeChatActivity's sendCodeButton during a CountDownHelper countdown. Each tick shows
 * the seconds left. When the countdown finishes, the button becomes clickable again with new text
 * in main_pink_color.
 */
package com.brasanix.personal.activity;

import com.brasanix.personal.R;
import com.brasanix.tools.util.CountDownHelper;

class CountdownTickListener implements CountDownHelper.CountDownListener {
    final BindWeChatActivity activity;
    CountdownTickListener(BindWeChatActivity activity){
        this.activity=activity;
    }
    @Override
    public void onFinished() {
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setText("重新发送");
        activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.main_pink_color));
    }

    @Override
    public void onTick2(long l) {
        // Integer division truncates, so 5999 ms left shows as "5s".
        activity.sendCodeButton.setText(l / 1000 + "s");
    }
}
