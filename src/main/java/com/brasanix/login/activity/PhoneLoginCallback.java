/*
 * Adapts the phone login activity to an API callback for a JSON response; its onNext override
 * leaves the received object unused.
 */
package com.brasanix.login.activity;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.login.api.ApiCallback;
class PhoneLoginCallback extends ApiCallback<JSONObject> {

    final PhoneLoginActivity activity;

    PhoneLoginCallback(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(JSONObject jsonObject) {

    }
}
