/*
 * Fills PayCompletedActivity's payment summary from the result: the order amount, the pay channel,
 * and the result's amount into payTimeText. It then posts EventMessage(6) on the default EventBus.
 */
package com.brasanix.zimeihui.activity.shop;

import com.fensato.www.eventbus.EventMessage;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.OrderPayData;

import org.greenrobot.eventbus.EventBus;

class OrderPayCallback extends CallbackBase<OrderPayData> {
    final PayCompletedActivity activity;
    OrderPayCallback(PayCompletedActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(OrderPayData orderPayData) {
        OrderPayData.ResultBean result = orderPayData.getResult();
        // Appending an empty string turns the value into text before it reaches setText.
        activity.orderAmountText.setText(result.getOrderAmount() + "");
        activity.payChannelText.setText(result.getPayChannel());
        activity.payTimeText.setText(result.getAmount() + "");
        EventBus.getDefault().post(new EventMessage(6));
    }
}
