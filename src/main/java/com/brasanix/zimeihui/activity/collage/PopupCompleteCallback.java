package com.brasanix.zimeihui.activity.collage;

import com.fensato.www.listener.CompleteListener;

class PopupCompleteCallback implements CompleteListener {
    final GoodsPdCallback parent;

    PopupCompleteCallback(GoodsPdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void complete() {
        String goodcode = parent.activity.bottomPopup.initView();
        String num = parent.activity.bottomPopup.getNumber();
        double price = parent.activity.bottomPopup.getActivityPrice2();


        String goodinfo = parent.activity.buildGoodsInfo(goodcode, num, price);
        parent.activity.goodsCode = parent.activity.bottomPopup.getGoodsId();


        if (parent.activity.bottomPopup != null && parent.activity.bottomPopup.isShowing()) {
            parent.activity.bottomPopup.dismiss();
        }
        parent.activity.requestAddress(goodinfo);
    }
}
