/*
 * Handles a successful confirm-receipt reply for PaidFragment. It logs a fixed message, posts an
 * EventMessage with code 2 on the default EventBus, and records a click labelled with
 * MyOrderPage_confirm_receipt.
 */
package com.brasanix.zimeihui.fragment.order;

import com.android.live.R;
import com.fensato.www.eventbus.EventMessage;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.api.CallbackBase;

import org.greenrobot.eventbus.EventBus;

class PaidConfirmReceiptCallback extends CallbackBase<ReturnTrueData> {
    final PaidFragment fragment;

    PaidConfirmReceiptCallback(PaidFragment paidFragment) {
        this.fragment = paidFragment;
    }

    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        Logger.info("确认收货成功");
        // Code 2 is also what the other confirm-receipt callbacks post.
        EventBus.getDefault().post(new EventMessage(2));
        Tracker.trackClick(this.fragment.getString(R.string.MyOrderPage_confirm_receipt));
    }
}
