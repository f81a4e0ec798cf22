package com.brasanix.zimeihui.activity.collage;

import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageCheckUserData;

class CheckUserCallback extends CallbackBase<CollageCheckUserData> {
    final CollageGoodDetailsActivity activity;

    CheckUserCallback(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollageCheckUserData result) {
        if (result.getResult().getIsJoin() == 0) {
            ToastUtils.showToast(result.getResult().getReason());
            activity.isJoining = false;
        } else {
            activity.requestCollageInfo();
        }
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        activity.isJoining = false;
    }

}
