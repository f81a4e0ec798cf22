/*
 * After a successful cancel for PayingFragment, it shows the cancel_success toast, posts an
 * EventMessage with code 3 on the default EventBus, and records a click labelled
 * MyOrderPage_cancel_order.
 */
package com.brasanix.zimeihui.fragment.order;

import com.android.live.R;
import com.fensato.www.eventbus.EventMessage;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.api.CallbackBase;

import org.greenrobot.eventbus.EventBus;

class PayingCancelCallback extends CallbackBase<ReturnTrueData> {
    final PayingFragment fragment;

    PayingCancelCallback(PayingFragment payingFragment) {
        this.fragment = payingFragment;
    }

    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        ToastUtils.showToast(this.fragment.getString(R.string.cancel_success));
        // Code 3 matches AllOrderCancelCallback, so both cancel paths raise the same event.
        EventBus.getDefault().post(new EventMessage(3));
        Tracker.trackClick(this.fragment.getString(R.string.MyOrderPage_cancel_order));
    }
}
