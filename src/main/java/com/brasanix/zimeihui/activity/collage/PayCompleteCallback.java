package com.brasanix.zimeihui.activity.collage;

import com.fensato.www.eventbus.EventMessage;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.shop.OrderPayData;
import org.greenrobot.eventbus.EventBus;

class PayCompleteCallback extends CallbackBase<OrderPayData> {
    final CollagePaySuccessActivity activity;

    PayCompleteCallback(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderPayData result) {
        EventBus.getDefault().post(new EventMessage(6));
    }
}
