package com.brasanix.login.activity;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.mitao.network.net.RxCallback;
/**
 * Callback whose onNext does nothing with the returned JSON.
 */
class BindPhoneCallback extends RxCallback<JSONObject> {

    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNext(JSONObject jsonObject) {

    }
}
