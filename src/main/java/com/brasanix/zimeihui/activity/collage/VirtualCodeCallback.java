/*
 * Handles the server's answer about one group good in the list. When the answer's result reports
 * the group open, it opens that good's details page with the good and its codes. Otherwise nothing
 * happens.
 */
package com.brasanix.zimeihui.activity.collage;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.zallalin.shop.bean.ProduceBean;

/**
 * Opens the group good's details when the server says its group is open.
 */
class VirtualCodeCallback extends CallbackBase<JSONObject> {
    final CollageListActivity activity;
    final int position;

    VirtualCodeCallback(CollageListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A null answer, or one without a result object, counts as a closed group, so nothing
        // opens.
        JSONObject result = json == null ? null : json.getJSONObject("result");
        if (result != null && result.getBooleanValue("isOpen")) {
            ProduceBean bean = activity.produceList.get(position);
            // position indexes produceList as it stands when the answer arrives. The activity id
            // is sent as text and the price is formatted by ImageUrlUtils.
            ActivityLauncher.launchWithData(activity, CollageGoodDetailsActivity.class, false, false, bean,
                    "virtualgoodsID", bean.getVirtualGoodsCode(), "grouponGoodsVirtualId", bean.getId(),
                    "activityId", bean.getActivityId() + "", "activityPrice", ImageUrlUtils.formatPrice(bean.getActivityPrice()));
        }
    }
}
