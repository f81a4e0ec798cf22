/*
 * Handles a successful order-cancel reply for AllOrderFragment. It shows the cancel_success toast
 * and posts an EventMessage with code 3 on the default EventBus.
 */
package com.brasanix.zimeihui.fragment.order;

import com.android.live.R;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.api.CallbackBase;

import org.greenrobot.eventbus.EventBus;

class AllOrderCancelCallback extends CallbackBase<ReturnTrueData> {
    final AllOrderFragment fragment;

    AllOrderCancelCallback(AllOrderFragment allOrderFragment) {
        this.fragment = allOrderFragment;
    }

    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        ToastUtils.showToast(this.fragment.getString(R.string.cancel_success));
        // Code 3 is also posted by PayingCancelCallback, so both cancel paths raise the same
        // event.
        EventBus.getDefault().post(new EventMessage(3));
    }
}
