/*
 * Reads the eligibility response. When getIsNewMan returns 0, a toast says the user has already
 * taken part in the activity; any other value opens the payment-mode dialog.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageCheckData;

class CollageCheckCallback extends CallbackBase<CollageCheckData> {
    final OrderDetailsActivity activity;

    CollageCheckCallback(OrderDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollageCheckData result) {
        if (result.getResult().getIsNewMan() == 0) {
            ToastUtils.showToast("您已经参加过该活动！");
        } else {
            this.activity.showPayModeDialog();
        }
    }
}
