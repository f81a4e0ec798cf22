/*
 * Loads the wallet amount, then opens the payment-mode popup on the order details screen. The
 * popup is anchored on the layout_root view, given the order amount and the parsed balance, and
 * kept in payModeWindow. The click on the pay entry is tracked only after the popup has been
 * created.
 */
package com.brasanix.zimeihui.activity.shop;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.shop.bean.MyWalletData;

class WalletCallback extends RxCallback<MyWalletData> {
    final OrderDetailsActivity activity;

    WalletCallback(OrderDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyWalletData result) {
        // A null or non-numeric amount makes parseDouble throw, so neither the popup nor the
        // tracking call is reached.
        this.activity.walletBalance = Double.parseDouble(result.getResult().getUnAvailAmount());
        this.activity.payModeWindow = CommonUtils.showPayModePopup(this.activity.findViewById(R.id.layout_root), this.activity,
                this.activity.orderAmount, this.activity.walletBalance, true, this.activity);
        Tracker.trackClick(this.activity.getString(R.string.OrderDetailsPage_pay));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
