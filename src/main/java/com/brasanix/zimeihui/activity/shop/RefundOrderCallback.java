package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.RefundMoneyPhone;

/** The amount that can be refunded and the phone the refund is asked with. */
class RefundOrderCallback extends CallbackBase<RefundMoneyPhone> {
    final ApplyRefundActivity activity;

    RefundOrderCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundMoneyPhone result) {
        activity.refundAmount = String.valueOf(result.getResult().getAmount());
        activity.mobile = result.getResult().getPhone();
        activity.refundAmountText.setText("¥" + activity.refundAmount);
    }
}
