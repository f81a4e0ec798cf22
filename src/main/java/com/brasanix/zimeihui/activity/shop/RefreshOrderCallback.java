/*
 * On success, posts an EventMessage with code 2 on the default EventBus, then reloads the order
 * details. Unlike CancelOrderCallback, it shows no toast, and the response body is not read.
 */
package com.brasanix.zimeihui.activity.shop;

import com.fensato.www.eventbus.EventMessage;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;

import org.greenrobot.eventbus.EventBus;

class RefreshOrderCallback extends CallbackBase<ReturnTrueData> {
    final OrderDetailsActivity activity;

    RefreshOrderCallback(OrderDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReturnTrueData result) {
        EventBus.getDefault().post(new EventMessage(2));
        this.activity.refreshOrder(this.activity);
    }
}
