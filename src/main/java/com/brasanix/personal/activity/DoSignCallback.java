package com.brasanix.personal.activity;

import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.personal.entry.DoSignData;

/**
 * A sign in done: its reward is shown and the days are loaded again.
 */
class DoSignCallback extends RxCallback<DoSignData> {
    final SignInActivity activity;

    DoSignCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DoSignData data) {
        activity.typeText.setClickable(true);
        activity.showSuccessDialog(data.getResult().getMessage());
        activity.loadSignInData(activity);
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        activity.typeText.setClickable(true);
    }
}
