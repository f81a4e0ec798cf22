/*
 * Continues payment for PayingFragment once the close request succeeds. It flags waitingPay, sets
 * the "is_close" preference, and hands the selected order's id, its pay plan code and the stored
 * payType to payHelper.payOrder.
 */
package com.brasanix.zimeihui.fragment.order;

import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.api.CallbackBase;

class PayingCloseCallback extends CallbackBase<ReturnTrueData> {
    final PayingFragment fragment;
    final String payType;

    PayingCloseCallback(PayingFragment payingFragment, String str) {
        this.fragment = payingFragment;
        this.payType = str;
    }

    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        // waitingPay and the shared "is_close" mark are set before payOrder() starts.
        this.fragment.waitingPay = true;
        AppPrefs.setMarked("is_close", true);
        // selectedPosition must still index orders when the reply arrives; otherwise get() throws.
        String orderId = this.fragment.orders.get(this.fragment.selectedPosition).getOrderId();
        String payPlanCode = this.fragment.orders.get(this.fragment.selectedPosition).getPayPlanCode();
        String str = this.payType;
        this.fragment.payHelper.payOrder(orderId, payPlanCode, str);
    }
}
