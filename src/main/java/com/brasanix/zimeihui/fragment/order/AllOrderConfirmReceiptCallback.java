/*
 * Handles a successful confirm-receipt reply for AllOrderFragment by logging a fixed message and
 * posting an EventMessage with code 2 on the default EventBus.
 */
package com.brasanix.zimeihui.fragment.order;

import com.fensato.www.eventbus.EventMessage;
import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.api.CallbackBase;

import org.greenrobot.eventbus.EventBus;

class AllOrderConfirmReceiptCallback extends CallbackBase<ReturnTrueData> {
    final AllOrderFragment fragment;

    AllOrderConfirmReceiptCallback(AllOrderFragment allOrderFragment) {
        this.fragment = allOrderFragment;
    }

    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        Logger.info("确认收货成功");
        // The Diliver and Paid confirm-receipt callbacks post the same code 2.
        EventBus.getDefault().post(new EventMessage(2));
    }
}
