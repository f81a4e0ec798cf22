/*
 * Reacts to a code request on the phone login screen: success starts the countdown only for type
 * 1, and onComplete clears the activity's submitting flag after the base completion handling.
 */
package com.brasanix.login.activity;

import com.brasanix.login.api.ApiCallback;

class PhoneLoginSendCodeCallback extends ApiCallback<Object> {

    final PhoneLoginActivity activity;
    final int type;

    PhoneLoginSendCodeCallback(PhoneLoginActivity activity, int type){
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onNext(Object o) {
        if (type == 1) {
            activity.startCountdown();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.submitting = false;
    }
}
