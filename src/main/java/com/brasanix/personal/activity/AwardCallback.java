/*
 * Answers the request that turns the sign in reminder on or off, and makes the switch tappable
 * again on success or error.
 */
package com.brasanix.personal.activity;

import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.personal.entry.AwardData;

/**
 * The sign in reminder switched: the switch shows the server's state.
 */
class AwardCallback extends RxCallback<AwardData> {
    final SignInActivity activity;

    AwardCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AwardData data) {
        activity.noticeSwitch.setClickable(true);
        // The server's isPushNotify replaces the local state before the image is redrawn.
        activity.switchState = data.getResult().getIsPushNotify();
        activity.updateSwitchImage();
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        activity.noticeSwitch.setClickable(true);
        // On error the state is flipped, 0 to 1 and any other value to 0, and the image is not
        // redrawn here.
        activity.switchState = activity.switchState == 0 ? 1 : 0;
    }
}
