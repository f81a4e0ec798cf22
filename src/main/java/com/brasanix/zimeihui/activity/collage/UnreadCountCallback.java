package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.zimeihui.api.CallbackBase;

class UnreadCountCallback extends CallbackBase<JSONObject> {
    final MyCollageActivity activity;

    UnreadCountCallback(MyCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        JSONObject data = result.getJSONObject("result");
        int unreadNum = data.getIntValue("unreadNum");
        if (unreadNum > 0 && activity.unreadBadge != null) {
            activity.unreadBadge.setVisibility(View.VISIBLE);
        }
    }
}
