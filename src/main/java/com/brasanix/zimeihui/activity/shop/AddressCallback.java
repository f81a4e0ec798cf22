/*
 * Receives an address lookup result for the shopping cart screen and passes it on to the
 * activity's submitOrder, together with the key given at construction.
 */
package com.brasanix.zimeihui.activity.shop;

import com.alibaba.fastjson.JSON;
import com.brasanix.zimeihui.api.CallbackBase;
import com.zallalin.shop.bean.AddressData;

class AddressCallback extends CallbackBase<AddressData> {
    final ShoppingCartActivity activity;
    final String key;

    AddressCallback(ShoppingCartActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess(AddressData result) {
        this.activity.couponId = JSON.toJSONString(result);

        // An empty id is sent when the response has no nested result, so submitOrder is still
        // called rather than skipped.
        String addressId = "";
        if (result.getResult() != null) {
            addressId = String.valueOf(result.getResult().getId());
        }

        this.activity.submitOrder(this.key, addressId);
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
    }
}
