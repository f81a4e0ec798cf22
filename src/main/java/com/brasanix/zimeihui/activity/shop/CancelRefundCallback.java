/*
 * Handles the reply to the cancel-refund request that RefundDetailsActivity.onConfirm sends. On
 * success it posts an EventMessage with status 7, shows a toast and finishes the activity. Errors
 * go only to the base class handling.
 */
package com.brasanix.zimeihui.activity.shop;

import com.android.live.R;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;

import org.greenrobot.eventbus.EventBus;

class CancelRefundCallback extends CallbackBase<ReturnTrueData> {
    final RefundDetailsActivity activity;
    CancelRefundCallback(RefundDetailsActivity refundDetailsActivity){
        this.activity = refundDetailsActivity;
    }
    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        // Status 7 is the value RefundDetailsActivity.onEventMessage checks before it scrolls to
        // the top and reloads the refund detail.
        EventBus.getDefault().post(new EventMessage(7));
        ToastUtils.showToast(activity.getString(R.string.cancel_application_successful));
        activity.finish();
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
    }
}
