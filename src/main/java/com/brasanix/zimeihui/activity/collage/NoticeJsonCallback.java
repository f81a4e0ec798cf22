/*
 * Callback for a JSON request from MyCollageActivity; success leaves the screen as it is, and
 * CallbackBase handles errors.
 */
package com.brasanix.zimeihui.activity.collage;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.zimeihui.api.CallbackBase;

class NoticeJsonCallback extends CallbackBase<JSONObject> {
    final MyCollageActivity activity;

    NoticeJsonCallback(MyCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {

    }
}
