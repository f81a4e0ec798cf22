/*
 * Passes the collage status response to OrderDetailsActivity.showCollageStatus. When the
 * activity's orderStatus is 10, the response is dropped and nothing is shown.
 */
package com.brasanix.zimeihui.activity.shop;

import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageStatusData;

class CollageStatusCallback extends CallbackBase<CollageStatusData> {
    final OrderDetailsActivity activity;

    CollageStatusCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollageStatusData collageStatusData) {
        if (activity.orderStatus == 10){
            return;
        }
        //获取拼团状态
        activity.showCollageStatus(collageStatusData);
    }
}
