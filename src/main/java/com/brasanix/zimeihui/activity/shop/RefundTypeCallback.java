/*
 * Loads refund types into the form's picker. Creating this callback sets loadingRefundType, and
 * either outcome clears it. A successful answer replaces refundParams and the picker names, then
 * opens the picker as type 1.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.RefundParam;

/** The refund types, offered in the picker (type 1). */
class RefundTypeCallback extends CallbackBase<RefundParam> {
    final ApplyRefundActivity activity;

    RefundTypeCallback(ApplyRefundActivity activity) {
        this.activity = activity;
        // The flag goes up as soon as the callback exists and comes down in both onSuccess and
        // handleError.
        activity.loadingRefundType = true;
    }

    @Override
    public void onSuccess(RefundParam result) {
        activity.loadingRefundType = false;
        activity.refundParams.clear();
        activity.refundParams.addAll(result.getResult());
        activity.pickerItems.clear();
        // The names are added in the same order as refundParams, so a picked index lines up with
        // its entry in refundParams.
        for (RefundParam.result item : result.getResult()) {
            activity.pickerItems.add(item.getName());
        }
        activity.showPickerDialog(1);
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        activity.loadingRefundType = false;
    }
}
