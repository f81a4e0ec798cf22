package com.brasanix.login.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.r;
import com.brasanix.mitao.network.net.RxCallback;
class CircleSubmitCallback extends RxCallback<r> {

    final SelectCircleActivity activity;

    CircleSubmitCallback(SelectCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(r data) {
        ARouter.getInstance().build("/app/main").navigation();
        activity.finish();
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        activity.submitting = false;
    }
}
