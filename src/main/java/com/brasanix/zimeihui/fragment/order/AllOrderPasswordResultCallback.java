/*
 * Receives the password-check reply started by AllOrderPasswordInputListener. On success, it pays
 * the order at the fragment's selectedPosition through payChannel.
 */
package com.brasanix.zimeihui.fragment.order;

import com.zallalin.shop.bean.ReturnData;
import com.brasanix.mitao.network.net.RxCallback;
class AllOrderPasswordResultCallback extends RxCallback<ReturnData> {
    final AllOrderPasswordInputListener owner;

    AllOrderPasswordResultCallback(AllOrderPasswordInputListener allOrderPasswordInputListener) {
        this.owner = allOrderPasswordInputListener;
    }

    @Override
    public void onSuccess(ReturnData returnData) {
        // The fragment is reached through the listener that built this callback.
        AllOrderFragment allOrderFragment = this.owner.fragment;
        allOrderFragment.payByChannel(allOrderFragment.selectedPosition, this.owner.fragment.payChannel);
    }
}
