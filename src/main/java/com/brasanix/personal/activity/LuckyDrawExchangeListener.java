/*
 * Checks a draw purchase from the dialog against the points the user had when this listener was
 * built, then hands it to the activity to submit.
 */
package com.brasanix.personal.activity;

import com.brasanix.personal.dialog.ChangeTimeDialog;
import com.brasanix.tools.util.ToastUtils;

/**
 * Buys the chosen number of draws with points, when the user has enough of them.
 */
class LuckyDrawExchangeListener implements ChangeTimeDialog.ExchangeListener {
    final LuckyDrawActivity activity;
    final int points;
    final int ratio;

    LuckyDrawExchangeListener(LuckyDrawActivity activity, int points, int ratio) {
        this.activity = activity;
        this.points = points;
        this.ratio = ratio;
    }

    @Override
    public void onExchange(int count) {
        if (count <= 0) {
            return;
        }
        // With ratio 100 and 250 points, 3 draws cost 300 and are refused, while 2 cost 200 and go
        // on.
        if (count * ratio > points) {
            ToastUtils.showToast("积分不足");
            return;
        }
        activity.submitPoints(count);
    }
}
