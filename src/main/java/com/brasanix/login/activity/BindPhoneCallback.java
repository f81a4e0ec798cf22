/*
 * Adapts the bind-phone activity to an API callback for a JSON response; its onNext override
 * leaves the received object unused.
 */
package com.brasanix.login.activity;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.login.api.ApiCallback;
class BindPhoneCallback extends ApiCallback<JSONObject> {

    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(JSONObject jsonObject) {

    }
}
