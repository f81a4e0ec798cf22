/*
 * Receives the campaign report response and ignores its content.
 */
package com.brasanix.zimeihui.im;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.mitao.network.net.RxCallback;
 class CampaignCallback extends RxCallback<JSONObject> {

    @Override
    public void onSuccess(JSONObject data) {

    }
}
