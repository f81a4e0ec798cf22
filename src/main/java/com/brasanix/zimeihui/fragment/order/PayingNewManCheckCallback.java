/*
 * Gates payment on a new-customer check. An isNewMan value of 0 shows a toast saying the activity
 * was already joined and stops there; any other value calls startPay.
 */
package com.brasanix.zimeihui.fragment.order;

import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.entity.collage.CollageCheckData;
import com.brasanix.zimeihui.api.CallbackBase;

class PayingNewManCheckCallback extends CallbackBase<CollageCheckData> {
    final PayingFragment fragment;

    PayingNewManCheckCallback(PayingFragment payingFragment) {
        this.fragment = payingFragment;
    }

    @Override
    public void onSuccess(CollageCheckData collageCheckData) {
        // A null getResult() throws before either branch runs.
        if (collageCheckData.getResult().getIsNewMan() == 0) {
            ToastUtils.showToast("您已经参加过该活动！");
        } else {
            this.fragment.startPay();
        }
    }
}
