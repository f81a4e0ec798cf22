/*
 * Refills the sign-in day list in place, recounts the signed days from the server's flags, and
 * sets the button text and the reminder switch from the same answer.
 */
package com.brasanix.personal.activity;

import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.personal.entry.SigninData;

/**
 * Fills the sign in page: the days of the run, how many are signed, the button and the reminder.
 */
class SignInCallback extends RxCallback<SigninData> {
    final SignInActivity activity;

    SignInCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SigninData data) {
        activity.signInList.clear();
        activity.signInList.addAll(data.getResult());
        activity.signInAdapter.notifyDataSetChanged();
        // Reset first so a repeat load recounts from zero: seven days with three marked "1" give
        // 3.
        activity.signInDays = 0;
        for (SigninData.result day : data.getResult()) {
            if ("1".equals(day.getComplete())) {
                activity.signInDays++;
            }
        }
        activity.setSignInDaysText(activity.signInDays);
        activity.typeText.setText(data.getIsSign() == 1 ? "已签到，明日可得" + data.getNextPoints() + "积分" : "签到");
        activity.switchState = data.getIsPushNotify();
        activity.updateSwitchImage();
    }
}
