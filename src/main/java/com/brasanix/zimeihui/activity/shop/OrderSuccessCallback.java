/*
 * After the server confirms, stores the order id, channel "2" and the is_close mark in AppPrefs.
 * It then asks the activity's walletManager to pay with orderId, payPlanCode and the orderNo given
 * at construction.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;

class OrderSuccessCallback extends CallbackBase<ReturnTrueData> {
    final OrderDetailsActivity orderActivity;

    final String orderNo;

    OrderSuccessCallback(OrderDetailsActivity orderActivity, String orderNo) {
        this.orderActivity = orderActivity;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        AppPrefs.putString3("order_id", orderActivity.orderId);
        AppPrefs.putString3("channel", "2");
        AppPrefs.setMarked("is_close", true);
        orderActivity.walletManager.payOrder(orderActivity.orderId, orderActivity.payPlanCode, orderNo);
    }
}
