/*
 * Continues payment after a successful close request. It marks the fragment as waitingPay, sets
 * the shared "is_close" preference, pays the selected order with the stored payType through
 * payManager, and dismisses popWindow with animation.
 */
package com.brasanix.zimeihui.fragment.order;

import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.api.CallbackBase;

class AllOrderPayCloseCallback extends CallbackBase<ReturnTrueData> {
    final AllOrderFragment fragment;
    final String payType;

    AllOrderPayCloseCallback(AllOrderFragment allOrderFragment, String str) {
        this.fragment = allOrderFragment;
        this.payType = str;
    }

    @Override
    public void onSuccess(ReturnTrueData returnTrueData) {
        AllOrderFragment allOrderFragment = this.fragment;
        allOrderFragment.waitingPay = true;
        AppPrefs.setMarked("is_close", true);
        // orders must still hold an entry at selectedPosition when this reply arrives, or get()
        // throws.
        String orderId = this.fragment.orders.get(this.fragment.selectedPosition).getOrderId();
        String payPlanCode = this.fragment.orders.get(this.fragment.selectedPosition).getPayPlanCode();
        String str = this.payType;
        this.fragment.payManager.payOrder(orderId, payPlanCode, str);
        this.fragment.popWindow.dismissWithAnimation();
    }
}
