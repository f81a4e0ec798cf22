/*
 * After the request succeeds, starts payment on the activity owned by the PaymentPasswordListener,
 * using whatever channel is stored in its selectedChannel field at that moment.
 */
package com.brasanix.zimeihui.activity.shop;

import com.zallalin.shop.bean.ReturnData;
import com.brasanix.mitao.network.net.RxCallback;
class OrderReloadCallback extends RxCallback<ReturnData> {
    final PaymentPasswordListener owner;

    OrderReloadCallback(PaymentPasswordListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(ReturnData result) {
        this.owner.activity.payByChannel(this.owner.activity.selectedChannel);
    }
}
