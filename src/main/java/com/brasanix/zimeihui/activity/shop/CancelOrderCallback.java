/*
 * Handles a successful cancel-order request on the order details screen. It shows a success toast,
 * posts an EventMessage with code 3 on the default EventBus for other subscribers, then reloads
 * the order.
 */
package com.brasanix.zimeihui.activity.shop;

import com.android.live.R;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;

import org.greenrobot.eventbus.EventBus;

class CancelOrderCallback extends CallbackBase<ReturnTrueData> {
    final OrderDetailsActivity activity;

    CancelOrderCallback(OrderDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReturnTrueData result) {
        ToastUtils.showToastIfEnabled(this.activity.getString(R.string.cancel_success));
        EventBus.getDefault().post(new EventMessage(3));
        this.activity.refreshOrder(this.activity);
    }

    @Override
    public void handleError(Throwable e) {
        // Errors get only the base class handling, so no toast is shown and the order is not
        // reloaded.
        super.handleError(e);
    }
}
