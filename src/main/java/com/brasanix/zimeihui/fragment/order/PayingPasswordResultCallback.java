/*
 * On a successful password-check reply, pays the order at PayingFragment's selectedPosition
 * through its payChannel. The fragment is reached through the listener that created this callback.
 */
package com.brasanix.zimeihui.fragment.order;

import com.zallalin.shop.bean.ReturnData;
import com.brasanix.mitao.network.net.RxCallback;
class PayingPasswordResultCallback extends RxCallback<ReturnData> {
    final PayingPasswordInputListener owner;

    PayingPasswordResultCallback(PayingPasswordInputListener payingPasswordInputListener) {
        this.owner = payingPasswordInputListener;
    }

    @Override
    public void onSuccess(ReturnData returnData) {
        PayingFragment payingFragment = this.owner.fragment;
        payingFragment.payByChannel(payingFragment.selectedPosition, this.owner.fragment.payChannel);
    }
}
