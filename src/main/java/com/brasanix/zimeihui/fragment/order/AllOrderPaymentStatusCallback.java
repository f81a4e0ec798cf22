/*
 * Routes a payment-status reply for AllOrderFragment to one of two dialogs.
 */
package com.brasanix.zimeihui.fragment.order;

import android.text.TextUtils;

import com.zallalin.shop.bean.ReturnData;
import com.brasanix.mitao.network.net.RxCallback;
class AllOrderPaymentStatusCallback extends RxCallback<ReturnData> {
    final AllOrderFragment fragment;

    AllOrderPaymentStatusCallback(AllOrderFragment allOrderFragment) {
        this.fragment = allOrderFragment;
    }

    @Override
    public void onSuccess(ReturnData returnData) {
        // An empty result shows nothing. Boolean.parseBoolean is true only for "true" in any case,
        // which calls showPayTips; other text, such as "yes", calls showPayCheckDialog.
        if (!TextUtils.isEmpty(returnData.getResult())) {
            if (Boolean.parseBoolean(returnData.getResult())) {
                this.fragment.showPayTips();
            } else {
                this.fragment.showPayCheckDialog();
            }
        }
    }
}
