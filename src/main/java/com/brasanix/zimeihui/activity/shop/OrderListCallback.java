package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.center.OrderListData;

/**
 * Forwards an order list response to OrderDetailsActivity.showOrderDetail only when the response
 * and its result are both non-null; otherwise it does nothing.
 */
class OrderListCallback extends CallbackBase<OrderListData> {
    final OrderDetailsActivity activity;

    OrderListCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderListData orderListData) {
        if (orderListData != null && orderListData.getResult() != null) {
            activity.showOrderDetail(orderListData);
        }
    }
}
