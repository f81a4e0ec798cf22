package com.brasanix.zimeihui.activity.collage;

import com.fensato.www.listener.CompleteListener;

class RefreshCompleteCallback implements CompleteListener {
    final CollageGoodDetailsActivity activity;

    RefreshCompleteCallback(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete() {
        activity.servicePopup.dismissWithAnimation();
    }
}
