/*
 * Receives the wallet balance for an AllOrderFragment and stores it on the fragment. It then opens
 * the pay-mode popup for the selected row with the wallet flag set to true, and records a pay
 * click.
 */
package com.brasanix.zimeihui.fragment.order;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.shop.bean.MyWalletData;

class WalletCallback extends RxCallback<MyWalletData> {

    final AllOrderFragment fragment;

    WalletCallback(AllOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MyWalletData result) {
        // The balance is parsed from the getUnAvailAmount string; a non-numeric value throws
        // NumberFormatException before the popup opens.
        fragment.walletBalance = Double.parseDouble(result.getResult().getUnAvailAmount());
        // Uses the fragment's selectedPosition, which must already point at a valid row.
        fragment.popWindow = CommonUtils.showPayModePopup(fragment.getRootView().findViewById(R.id.layout_root),
                fragment.getActivity(), fragment.orders.get(fragment.selectedPosition).getOrderAmount(), fragment.walletBalance,
                true, fragment);
        Tracker.trackClick(fragment.getString(R.string.OrderDetailsPage_pay));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
