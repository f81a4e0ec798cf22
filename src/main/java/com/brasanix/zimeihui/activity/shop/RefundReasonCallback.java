/*
 * Loads refund reasons into the form's picker. Constructing this callback sets
 * loadingRefundReason, and success or error clears it. Success replaces refundParams and
 * pickerItems with the answer's entries and opens the picker as type 2.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.RefundParam;

/** The refund reasons, offered in the picker (type 2). */
class RefundReasonCallback extends CallbackBase<RefundParam> {
    final ApplyRefundActivity activity;

    RefundReasonCallback(ApplyRefundActivity activity) {
        this.activity = activity;
        // The flag is raised here, so it covers the time from when this callback is made until an
        // answer or an error comes back.
        activity.loadingRefundReason = true;
    }

    @Override
    public void onSuccess(RefundParam result) {
        activity.loadingRefundReason = false;
        activity.refundParams.clear();
        activity.refundParams.addAll(result.getResult());
        activity.pickerItems.clear();
        // pickerItems gets the names in the same order as refundParams, so one picker index points
        // to the matching entry in both lists.
        for (RefundParam.result item : result.getResult()) {
            activity.pickerItems.add(item.getName());
        }
        activity.showPickerDialog(2);
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        activity.loadingRefundReason = false;
    }
}
