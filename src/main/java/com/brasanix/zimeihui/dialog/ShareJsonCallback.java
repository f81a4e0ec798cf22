/*
 * Fastjson callback bound to a ShareDialog; onSuccess ignores the result and the owner field is
 * not read here.
 */
package com.brasanix.zimeihui.dialog;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.zimeihui.api.CallbackBase;

class ShareJsonCallback extends CallbackBase<JSONObject> {

    final ShareDialog owner;

    ShareJsonCallback(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }
}
