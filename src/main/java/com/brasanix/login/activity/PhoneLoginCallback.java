package com.brasanix.login.activity;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.mitao.network.net.RxCallback;
/**
 * Callback whose onNext does nothing with the returned JSON.
 */
class PhoneLoginCallback extends RxCallback<JSONObject> {

    final PhoneLoginActivity activity;

    PhoneLoginCallback(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(JSONObject jsonObject) {

    }
}
