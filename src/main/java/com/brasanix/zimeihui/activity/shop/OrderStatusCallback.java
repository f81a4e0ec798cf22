/*
 * Chooses which payment dialog OrderDetailsActivity shows. A result that parses as "true" in any
 * letter case shows the pay tips, other non-empty text shows the password check, and an empty
 * result shows nothing.
 */
package com.brasanix.zimeihui.activity.shop;

import android.text.TextUtils;

import com.zallalin.shop.bean.ReturnData;
import com.brasanix.mitao.network.net.RxCallback;
class OrderStatusCallback extends RxCallback<ReturnData> {
    final OrderDetailsActivity activity;

    OrderStatusCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReturnData returnData) {
        if (!TextUtils.isEmpty(returnData.getResult())) {
            if (Boolean.parseBoolean(returnData.getResult())) {
                activity.showPayTipsDialog();
            } else {
                activity.showPayCheckDialog();
            }
        }
    }
}
