/*
 * Fastjson callback bound to a PicShareDialog; onSuccess ignores the result and the owner field is
 * not read here.
 */
package com.brasanix.zimeihui.dialog;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.zimeihui.api.CallbackBase;

class PicShareJsonCallback extends CallbackBase<JSONObject> {

    final PicShareDialog owner;

    PicShareJsonCallback(PicShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }
}
