/*
 * Loads the wallet before payment. The reply's UnAvailAmount is parsed into walletBalance. Then
 * the pay-mode popup is built with the selected order's amount and that balance, stored in
 * popWindow, and a pay click is tracked.
 */
package com.brasanix.zimeihui.fragment.order;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.shop.bean.MyWalletData;

class PayingWalletCallback extends RxCallback<MyWalletData> {
    final PayingFragment fragment;

    PayingWalletCallback(PayingFragment payingFragment) {
        this.fragment = payingFragment;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onSuccess(MyWalletData myWalletData) {
        // Double.parseDouble throws on null or non-numeric text, and the popup is then not shown.
        this.fragment.walletBalance = Double.parseDouble(myWalletData.getResult().getUnAvailAmount());
        PayingFragment payingFragment = this.fragment;
        View findViewById = payingFragment.getRootView().findViewById(R.id.layout_root);
        FragmentActivity activity = this.fragment.getActivity();
        double orderAmount = this.fragment.orders.get(this.fragment.selectedPosition).getOrderAmount();
        PayingFragment payingFragment2 = this.fragment;
        // The popup is anchored on the layout_root view inside the fragment's root view. The
        // fragment itself is passed as the last argument.
        payingFragment.popWindow = CommonUtils.showPayModePopup(findViewById, activity, orderAmount, payingFragment2.walletBalance, true, payingFragment2);
        Tracker.trackClick(this.fragment.getString(R.string.OrderDetailsPage_pay));
    }
}
