package com.brasanix.zimeihui.activity.collage;

import com.alibaba.fastjson.JSON;
import com.brasanix.zimeihui.api.CallbackBase;
import com.zallalin.shop.bean.AddressData;

class AddressCallback extends CallbackBase<AddressData> {
    final String goodsInfo;
    final CollageGoodDetailsActivity activity;

    AddressCallback(CollageGoodDetailsActivity activity, String goodsInfo) {
        this.activity = activity;
        this.goodsInfo = goodsInfo;
    }

    @Override
    public void onSuccess(AddressData result) {
        activity.savePath = JSON.toJSONString(result);

        String number = "";
        if (result.getResult() != null) {
            number = String.valueOf(result.getResult().getId());
        }

        activity.createOrder(goodsInfo, number);
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        activity.isJoining = false;
    }
}
