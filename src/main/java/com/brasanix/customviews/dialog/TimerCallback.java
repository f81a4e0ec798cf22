/*
 * Passes the end of the countdown on to the PointDialog, which then dismisses itself. Tick updates
 * are ignored.
 */
package com.brasanix.customviews.dialog;

import com.brasanix.tools.util.CountDownHelper;

class TimerCallback implements CountDownHelper.CountDownListener {

    final PointDialog dialog;

    TimerCallback(PointDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinished() {
        dialog.dismiss();
    }

    @Override
    public void onTick2(long millisUntilFinished) {

    }
}
