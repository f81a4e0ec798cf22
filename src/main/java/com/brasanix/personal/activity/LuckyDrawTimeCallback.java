package com.brasanix.personal.activity;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.ExchangeTimeData;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ToastUtils;

/**
 * The draws bought with points: they join the ones left, and the points kept are the server's.
 */
class LuckyDrawTimeCallback extends ApiCallback<ExchangeTimeData> {
    final LuckyDrawActivity activity;
    final int count;

    LuckyDrawTimeCallback(LuckyDrawActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void onSuccess(ExchangeTimeData data) {
        activity.remainingDraws += count;
        activity.numberText.setText(activity.remainingDraws + "");
        AppPrefs.putInt("MY_POINTS_NUM", data.getResult().getCurrentPoints());
        ToastUtils.showToast("兑换成功");
    }
}
