/*
 * Reacts to a send-code request: success starts the activity's countdown only for type 1, and
 * onComplete clears the activity's captchaInProgress flag after the base completion handling.
 */
package com.brasanix.login.activity;

import com.brasanix.login.api.ApiCallback;

class BindPhoneSendCodeCallback extends ApiCallback<Object> {

    final BindPhoneActivity activity;
    final int type;

    BindPhoneSendCodeCallback(BindPhoneActivity activity, int type){
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onNext(Object o) {
        if (type == 1) {
            activity.startCountDown();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.captchaInProgress = false;
    }
}
