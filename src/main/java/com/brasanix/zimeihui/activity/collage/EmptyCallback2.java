package com.brasanix.zimeihui.activity.collage;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.zimeihui.api.CallbackBase;

class EmptyCallback2 extends CallbackBase<JSONObject> {
    final MyCollageActivity activity;

    EmptyCallback2(MyCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {

    }
}
