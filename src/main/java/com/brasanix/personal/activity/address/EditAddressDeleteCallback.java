/*
 * On a successful response it sets RESULT_OK and finishes the edit activity so the caller sees an
 * OK result; failures go to the inherited ApiCallback handling.
 */
package com.brasanix.personal.activity.address;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.brasanix.personal.api.ApiCallback;

/**
 * 删除地址回调
 */
class EditAddressDeleteCallback extends ApiCallback<JsonObject> {
    final EditAddressActivity activity;
    EditAddressDeleteCallback(EditAddressActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(JsonObject jsonObject) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
