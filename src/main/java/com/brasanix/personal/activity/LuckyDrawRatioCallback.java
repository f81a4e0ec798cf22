package com.brasanix.personal.activity;

import com.brasanix.personal.api.ApiCallback;
import com.brasanix.personal.entry.ExchangeRatioData;

/**
 * The points one draw costs: then the dialog that buys draws opens.
 */
class LuckyDrawRatioCallback extends ApiCallback<ExchangeRatioData> {
    final LuckyDrawActivity activity;

    LuckyDrawRatioCallback(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ExchangeRatioData data) {
        int ratio = data.getResult().getRatio();
        activity.showChangeTimeDialog(ratio + "积分可兑换1次抽奖机会", ratio);
    }
}
