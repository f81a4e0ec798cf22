/*
 * Handles the edit screen's save response and keeps the activity's defaultFlag in step with it,
 * the flag EditAddressSaveListener checks before saving again.
 */
package com.brasanix.personal.activity.address;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.brasanix.personal.R;
import com.brasanix.personal.api.ApiCallback;
import com.brasanix.tools.util.ToastUtils;

/**
 * 保存地址回调
 */
class EditAddressSaveCallback extends ApiCallback<JsonObject> {
    final EditAddressActivity activity;
    EditAddressSaveCallback(EditAddressActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(JsonObject jsonObject) {
        activity.defaultFlag = true;//保存成功，不再响应保存点击
        ToastUtils.showToast(activity.getString(R.string.selecte_success));
        // RESULT_OK is set before finish so the calling screen receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        activity.defaultFlag = false;//保存失败，打开保存点击事件
    }
}
