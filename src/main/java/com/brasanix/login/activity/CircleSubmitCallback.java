/*
 * A successful circle join opens the main screen and closes the picker. An error runs the base
 * handling first, then clears submitting so the select button works again.
 */
package com.brasanix.login.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.brasanix.mitao.network.net.RxCallback;
class CircleSubmitCallback extends RxCallback<JsonObject> {

    final SelectCircleActivity activity;

    CircleSubmitCallback(SelectCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonObject data) {
        ARouter.getInstance().build("/app/main").navigation();
        activity.finish();
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
        activity.submitting = false;
    }
}
