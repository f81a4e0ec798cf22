/*
 * When the finish-order request succeeds, posts an EventMessage with code 4 on the default
 * EventBus and closes the order details activity. The JSON response is not read, and errors go to
 * the base handling.
 */
package com.brasanix.zimeihui.activity.shop;

import com.alibaba.fastjson.JSONObject;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.zimeihui.api.CallbackBase;

import org.greenrobot.eventbus.EventBus;

class FinishOrderCallback extends CallbackBase<JSONObject> {
    final OrderDetailsActivity activity;

    FinishOrderCallback(OrderDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        EventBus.getDefault().post(new EventMessage(4));
        this.activity.finish();
    }
}
