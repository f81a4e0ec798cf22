package com.brasanix.zimeihui.fragment.order;

import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageCheckData;

class CollageCheckCallback extends CallbackBase<CollageCheckData> {

    final AllOrderFragment fragment;

    CollageCheckCallback(AllOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CollageCheckData res) {
        // An isNewMan of 0 means the user already joined; any other value continues to startPayment.
        // Both res and its result are dereferenced without a null check.
        if (res.getResult().getIsNewMan() == 0) {
            ToastUtils.showToast("您已经参加过该活动！");
        } else {
            fragment.startPayment();
        }
    }
}
